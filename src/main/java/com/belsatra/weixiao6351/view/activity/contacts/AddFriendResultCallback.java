/*
 * Handles the reply to an add-friend request: a non-null result is read as a ResultEntity, and a
 * null result means the request failed, which shows the network-or-server-error toast. The wait
 * dialog is dismissed in both cases.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class AddFriendResultCallback implements ResultCallback {

    final Dialog waitDialog;
    final AddFriendActivity addFriendActivity;

    AddFriendResultCallback(AddFriendActivity addFriendActivity, Dialog dialog) {
        this.addFriendActivity = addFriendActivity;
        this.waitDialog = dialog;
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            ResultEntity resultEntity = (ResultEntity) result;
            // Any non-null result closes the add-friend screen; a null or empty server message
            // only skips the toast.
            addFriendActivity.finish();
            if (!StringUtils.isEmpty(resultEntity.getMessage())) {
                ToastUtils.showToast(resultEntity.getMessage());
            }
        } else {
            ToastUtils.showToast(addFriendActivity.getString(R.string.network_or_server_error));
        }
        waitDialog.dismiss();
    }
}
