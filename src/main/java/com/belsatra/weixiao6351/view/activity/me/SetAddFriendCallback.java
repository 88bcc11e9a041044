/*
 * Handles the server reply to saving the add-friend setting in SetAddFriendActivity. On success it
 * reports event 11009, stores the chosen addFriendType as the user authority, returns RESULT_OK
 * and finishes. The server message is shown whether or not the save succeeded, and a null reply
 * shows a network error toast.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Activity;
import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class SetAddFriendCallback implements ResultCallback {
    final Dialog dialog;
    final SetAddFriendActivity activity;

    SetAddFriendCallback(SetAddFriendActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object object) {
        // The dialog is closed before any branch, so a null reply closes it too.
        this.dialog.dismiss();
        if (object != null) {
            ResultEntity entity = (ResultEntity) object;
            if (entity.isResult()) {
                UsageReporter.getInstance().report(11009);
                PreferenceStore.getInstance().setUserAuthority(this.activity.addFriendType);
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            }

            ToastUtils.showToast(entity.getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
