/*
 * Handles the quit dialog of SystemSettingActivity. Button 54321 only closes it. Any other button
 * reports event 11022, closes the dialog and calls AppNavigator.relogin.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

/**
 * Description: 提示监听
 */
final class LogoutDialogListener implements DialogInterface.OnClickListener {

    final SystemSettingActivity activity;

    LogoutDialogListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 54321) {
            activity.quitDialog.dismiss();
        } else {
            UsageReporter.getInstance().report(11022);
            activity.quitDialog.dismiss();
            AppNavigator.relogin();
        }
    }
}
