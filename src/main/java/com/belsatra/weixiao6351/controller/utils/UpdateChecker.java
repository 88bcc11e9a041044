/*
 * Compares the version code that UpdateService reports with the app's own, and stores the result
 * whether or not the user asked.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.content.Context;

import com.belsatra.updateservice.UpdateService;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

/**
 * Asks the release server for the newest version and keeps the answer in PreferenceStore's
 * new-version flag (the screens show an update mark from it).
 */
public class UpdateChecker {

    private final Context context;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * showResult: the user asked, so the outcome is shown either way.
     */
    public void checkUpdate(boolean showResult) {
        // Only a strictly greater code counts as newer, so equal codes clear the flag.
        boolean newer = UpdateService.latestVersionCode() > AppInfo.getVersionCode();
        PreferenceStore.getInstance().setHasNewVersion(newer);
        if (showResult) {
            ToastUtils.showToast(newer ? "发现新版本" : "已是最新版本");
        }
    }
}
