package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

/**
 * Description: 清除缓存
 */
final class ClearCacheClickListener implements View.OnClickListener {

    final SystemSettingActivity activity;

    ClearCacheClickListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The exit button asks before logging out.
        SystemSettingActivity.showQuitDialog(activity);
    }
}
