/*
 * Completes the privilege save request on the settings screen. It closes the progress dialog,
 * treats null as a network or server error, and on success returns privilege and selectedClasses
 * with RESULT_OK before finishing.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class SaveResultCallback implements ResultCallback {

    private final CircleSettingActivity activity;
    private final Dialog dialog;

    SaveResultCallback(CircleSettingActivity activity, Dialog dialog) {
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

        // Non-null results are cast to ResultEntity. The server message is shown whether the save
        // succeeded or not.
        ResultEntity resultModel = (ResultEntity) result;
        if (resultModel.isResult()) {
            Intent intent = new Intent();
            // The extras use the same privilege and classes keys that OpenSettingClickListener
            // sends, so the caller reads them back the same way.
            intent.putExtra("privilege", activity.privilege);
            intent.putExtra("classes", activity.selectedClasses);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        ToastUtils.showToast(resultModel.getMessage());
    }
}
