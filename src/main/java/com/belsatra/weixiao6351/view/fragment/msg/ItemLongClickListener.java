/*
 * Asks for confirmation before deleting a friend on a long press, using a dialog whose buttons are
 * handled by DeleteFriendClickListener; group entries get no dialog.
 */
package com.belsatra.weixiao6351.view.fragment.msg;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MsgContactsFragment fragment;

    ItemLongClickListener(MsgContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Same position-to-index shift as a tap: position 1 is contacts index 0.
        int index = position - 1;
        if (index >= 0 && index < ContactsController.getInstance().getProfileVersion()) {
            // Returning true consumes the long press on group entries, so no dialog appears and no
            // tap is delivered either.
            return true;
        }

        final ContactPersonEntity person = MsgContactsFragment.contacts.get(index);
        String title = fragment.getString(R.string.delete_friend_confirm);
        String leftBtn = fragment.getString(R.string.ok);
        String rightBtn = fragment.getString(R.string.cancel);
        DialogInterface.OnClickListener listener = new DeleteFriendClickListener(fragment, person);
        Dialog dialog = CustomDialogs.createCommonDialogWithTitle(fragment.getActivity(), null, title, leftBtn, rightBtn, listener);
        // Not cancelable, so only the confirm or cancel button can close it.
        dialog.setCancelable(false);
        dialog.show();
        return true;
    }
}
