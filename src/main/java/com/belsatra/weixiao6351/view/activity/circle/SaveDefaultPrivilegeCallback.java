/*
 * Finishes the default-privilege save started by CircleSettingActivity. It dismisses the progress
 * dialog and, on a successful ResultEntity, returns the activity's privilege field as the
 * "privilege" extra with RESULT_OK. The server message is toasted either way, and a
 * non-ResultEntity result shows the network error.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * Result of saving the user's default circle privilege (KEY_FROM 2). On success the privilege goes
 * back to the caller with RESULT_OK and the screen closes.
 */
final class SaveDefaultPrivilegeCallback implements ResultCallback {

    private final CircleSettingActivity activity;
    private final Dialog dialog;

    SaveDefaultPrivilegeCallback(CircleSettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object result) {
        dialog.dismiss();
        if (result instanceof ResultEntity) {
            ResultEntity resultModel = (ResultEntity) result;
            if (resultModel.isResult()) {
                Intent intent = new Intent();
                // Reads activity.privilege when the reply arrives, so the returned value is
                // whatever the field holds at that moment.
                intent.putExtra("privilege", activity.privilege);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
            // On success the toast shows after finish has been called; on failure the screen stays
            // open with the message shown.
            ToastUtils.showToast(resultModel.getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
