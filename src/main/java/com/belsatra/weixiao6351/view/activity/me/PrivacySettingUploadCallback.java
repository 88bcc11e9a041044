/*
 * Handles a server reply for PrivacySettingActivity. It closes the dialog it was given, and on a
 * successful ResultEntity it reports usage event 11012 and starts a fresh login through
 * AppNavigator.relogin.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class PrivacySettingUploadCallback implements ResultCallback {
    final Dialog dialog;
    final PrivacySettingActivity activity;

    PrivacySettingUploadCallback(PrivacySettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object object) {
        // The dialog is closed before any branch, so a null reply also closes it.
        this.dialog.dismiss();
        if (object != null) {
            ResultEntity entity = (ResultEntity) object;
            if (entity.isResult()) {
                UsageReporter.getInstance().report(11012);
                AppNavigator.relogin();
            }

            // The server message is shown on success and on failure; on success it comes after
            // relogin has been started.
            ToastUtils.showToast(entity.getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
