/*
 * Handles the avatar upload reply for SetAvatarActivity. It closes the loading dialog, lets
 * handleJson decide whether the JSON counts as success, and reports 11003 or 2004 depending on
 * whether an action was given. It then hands the JSON to SetAvatarParseRunnable on a new thread.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class SetAvatarUploadCallback implements ResultCallback {
    final SetAvatarActivity activity;

    SetAvatarUploadCallback(SetAvatarActivity activity) {
        this.activity = activity;
    }

    public final void onResult(Object paramObject) {
        this.activity.loadingDialog.dismiss();
        if (paramObject != null) {
            String jsonString = paramObject.toString();
            // When handleJson returns false, nothing more happens here.
            if (this.activity.handleJson(jsonString)) {
                if (this.activity.action != null) {
                    UsageReporter.getInstance().report(11003);
                } else {
                    UsageReporter.getInstance().report(2004);
                }

                new Thread(new SetAvatarParseRunnable(this.activity, jsonString)).start();

            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
