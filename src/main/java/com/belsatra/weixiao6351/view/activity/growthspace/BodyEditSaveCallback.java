/*
 * Handles the server reply to saving an edited entry from BodyAddActivity, dismissing the progress
 * dialog before anything else. A successful ResultEntity broadcasts ACTION_EDIT_OK locally, which
 * BodyDetailEditReceiver turns into a reload, then reports 23017 to UsageReporter and closes the
 * screen. A failed ResultEntity only shows its message, and any other result shows the network
 * error toast, so the screen stays open.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * 编辑身标保存的回调
 */
final class BodyEditSaveCallback implements ResultCallback {
    final BodyAddActivity activity;

    BodyEditSaveCallback(BodyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object results) {
        activity.progressDialog.dismiss();

        if (results instanceof ResultEntity) {
            ResultEntity entity = (ResultEntity) results;
            ToastUtils.showToast(entity.getMessage());

            if (entity.isResult()) {

                Intent intent = new Intent("ACTION_EDIT_OK");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                UsageReporter.getInstance();
                UsageReporter.report(23017);

                activity.finish();
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
