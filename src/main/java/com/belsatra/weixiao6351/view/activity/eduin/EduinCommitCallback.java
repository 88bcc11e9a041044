package com.belsatra.weixiao6351.view.activity.eduin;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

/**
 * Handles the result of a commit.
 */
final class EduinCommitCallback implements ResultCallback {
    final EduinCommitActivity activity;
    EduinCommitCallback(EduinCommitActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object ret) {
        // The loading overlay is hidden on both outcomes; the input is cleared only once sent, so
        // a failed question can be sent again.
        EduinCommitActivity.hideLoading(activity);
        if(ret == null){
            ToastUtils.showToast(R.string.network_or_server_error);
        }else{
            activity.questionInput.setText("");
            UsageReporter.getInstance();
            // Usage event 7004 is reported on success only. The result's text is then shown as the
            // message.
            UsageReporter.report(7004);
            ToastUtils.showToast(ret.toString());
        }
    }
}
