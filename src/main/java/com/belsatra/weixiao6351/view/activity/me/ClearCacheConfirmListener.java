/*
 * Handles the clear-cache confirmation dialog opened from the settings list. Button 54321 reports
 * event 21003 and deletes the common data. On success it resets the stored cache size to "0M", and
 * it toasts the outcome either way. Any other button only reports event 21002.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

/**
 * Description: 清除缓存确认监听
 */
final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

    final SettingsItemClickListener parent;

    ClearCacheConfirmListener(SettingsItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 54321) {
            UsageReporter.getInstance().report(21003);
            boolean succeeded = StorageFileUtils.clearCommonData();
            if (succeeded) {
                PreferenceStore.getInstance().setUserCache("0M");
                ToastUtils.showToast("清除缓存成功");
            } else {
                ToastUtils.showToast("清除缓存失败");
            }
        } else {
            UsageReporter.getInstance().report(21002);
        }
        // This runs for every button, so the list shows the stored cache size as it now stands.
        parent.activity.settingAdapter.notifyDataSetChanged();
    }
}
