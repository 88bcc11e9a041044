/*
 * Completes the create-circle request from the settings screen. It closes the progress dialog,
 * reports a null result as a network or server error, and on success sends a local new_circle
 * broadcast and finishes the activity.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class CreateResultCallback implements ResultCallback {

    private final CircleSettingActivity activity;
    private final Dialog dialog;

    CreateResultCallback(CircleSettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object result) {
        dialog.dismiss();
        if (result == null) {
            ToastUtils.showToast(R.string.network_or_server_error);
            return;
        }

        // A non-null result is assumed to be a ResultEntity. Its server message is toasted whether
        // or not creation succeeded.
        ResultEntity resultModel = (ResultEntity) result;
        if (resultModel.isResult()) {
            Intent intent = new Intent("new_circle");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            // finish does not return early, so the toast below also shows the success message.
            activity.finish();
        }

        ToastUtils.showToast(resultModel.getMessage());
    }
}
