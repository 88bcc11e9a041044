/*
 * Handles the server reply to saving a new entry from BodyAddActivity. The progress dialog is
 * dismissed first on every outcome, and a ResultEntity has its message toasted. When it reports
 * success, the screen broadcasts ACTION_ADD_OK locally, reports 23019 through UsageReporter and
 * finishes. Any other result shows the network or server error toast and leaves the screen open so
 * the user can retry.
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
 * 添加身标保存的回调
 */
final class BodyAddSaveCallback implements ResultCallback {
    final BodyAddActivity activity;

    BodyAddSaveCallback(BodyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object results) {
        activity.progressDialog.dismiss();
        if (results instanceof ResultEntity) {
            ResultEntity entity = (ResultEntity) results;
            ToastUtils.showToast(entity.getMessage());

            if (entity.isResult()) {
                // 广播添加成功
                Intent intent = new Intent("ACTION_ADD_OK");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                UsageReporter.getInstance();
                UsageReporter.report(23019);

                activity.finish();
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
