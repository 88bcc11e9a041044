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
        // Calls clearCache directly, with no confirmation dialog in this path.
        activity.clearCache();
    }
}
