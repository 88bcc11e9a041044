/*
 * Handles the buttons of the delete-friend confirmation dialog. On the confirm code it swaps that
 * dialog for a loading dialog and asks the contacts controller to remove the friend, handing both
 * to DeleteFriendCallback.
 */
package com.belsatra.weixiao6351.view.fragment.msg;

import android.app.Dialog;
import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class DeleteFriendClickListener implements DialogInterface.OnClickListener {
    final MsgContactsFragment fragment;
    final ContactPersonEntity entity;

    DeleteFriendClickListener(MsgContactsFragment fragment, ContactPersonEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Only the codes 12345 and 54321 are acted on; any other button code leaves the dialog
        // open.
        if (which == 12345) {
            dialogInterface.dismiss();
            Dialog dialog = CustomDialogs.createLoadingDialog(fragment.getActivity());
            dialog.show();
            // The loading dialog is passed along so the callback can dismiss it when the server
            // answers.
            ContactsController.getInstance().removeFriend(entity.getUid(), new DeleteFriendCallback(fragment, dialog, entity));
        } else if (which == 54321) {
            dialogInterface.dismiss();
        }
    }
}
