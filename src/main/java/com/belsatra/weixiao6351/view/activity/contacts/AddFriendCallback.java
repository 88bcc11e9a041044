/*
 * Handles the reply to an add-friend request made from the contacts list. It closes the progress
 * dialog; on success it marks the contact as a friend, asks ClassController to refresh and redraws
 * the list; then it shows any message the server returned as a toast.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class AddFriendCallback implements ResultCallback {

    final ContactsListActivity activity;

    final ContactPersonEntity entity;

    final Dialog dialog;

    AddFriendCallback(ContactsListActivity act, Dialog d, ContactPersonEntity e) {
        activity = act;
        dialog = d;
        entity = e;
    }

    @Override
    public final void onResult(Object result) {
        // The dialog is dismissed first, so it closes on success, on failure and on a null reply.
        dialog.dismiss();
        if (null != result) {
            ResultEntity cr = (ResultEntity) result;
            if (cr.isResult()) {
                UsageReporter.getInstance().report(9010);
                // Changes the entity given at construction, then notifies the adapter so the row
                // can redraw from it.
                entity.setFriend(1);
                ClassController.getInstance().notifyRefresh();
                activity.adapter.notifyDataSetChanged();
            }
            if (!StringUtils.isEmpty(cr.getMessage())) {
                ToastUtils.showToast(cr.getMessage());
            }
        } else {
            // A null result is treated as a network or server failure.
            ToastUtils.showToast(activity.getString(R.string.network_or_server_error));
        }
    }
}
