/*
 * Handles the server's answer to saving the join permission. On success it reports event 8006,
 * sets RESULT_OK, shows a save-success toast and closes the screen. A refused save shows the
 * server message and keeps the screen open.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class JoinPermResultCallback implements ResultCallback {
    final ChooseClassJoinPermActivity activity;

    JoinPermResultCallback(ChooseClassJoinPermActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        // Null means the request failed; any other object is cast to ResultEntity.
        if (object != null) {
            ResultEntity data = (ResultEntity) object;
            if (data.isResult()) {
                UsageReporter.getInstance();
                UsageReporter.report(8006);
                // -1 is RESULT_OK, telling the opener the setting was saved.
                activity.setResult(-1);
                ToastUtils.showToast(R.string.save_success);
                activity.finish();
            } else {
                ToastUtils.showToast(data.getMessage());
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
