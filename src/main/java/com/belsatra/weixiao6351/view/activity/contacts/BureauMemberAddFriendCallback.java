/*
 * Handles the reply to an add-friend request made from the member screen. It closes the progress
 * dialog, marks the contact as a friend on success, asks ClassController to refresh and redraws
 * the list, then shows the server's message or a network error.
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

final class BureauMemberAddFriendCallback implements ResultCallback {
    final BureauMemberActivity activity;
    final Dialog dialog;
    final ContactPersonEntity entity;

    BureauMemberAddFriendCallback(BureauMemberActivity activity, Dialog dialog, ContactPersonEntity entity) {
        this.activity = activity;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public final void onResult(Object result) {
        // The dialog is dismissed before anything else, so it closes on success, on failure and on
        // a null reply alike.
        dialog.dismiss();
        if (result != null) {
            ResultEntity resultEntity = (ResultEntity) result;
            // Only a successful result changes state; a failed one still falls through to show its
            // message.
            if (resultEntity.isResult()) {
                UsageReporter.getInstance();
                UsageReporter.report(9010);
                // The row's entity is marked as a friend and the adapter is then notified, so the
                // list redraws after the change.
                entity.setFriend(1);
                (ClassController.getInstance()).notifyRefresh();
                activity.adapter.notifyDataSetChanged();
            }
            // The server message is shown whenever it is non-empty, whether or not the request
            // succeeded.
            if (!StringUtils.isEmpty(resultEntity.getMessage()))
                ToastUtils.showToast(resultEntity.getMessage());
        } else {
            // A null result is treated as a network or server failure.
            ToastUtils.showToast(activity.getString(R.string.network_or_server_error));
        }
    }
}
