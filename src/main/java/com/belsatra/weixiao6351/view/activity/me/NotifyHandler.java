/*
 * Handler that redraws the settings list whenever any message reaches it. Because it overrides
 * dispatchMessage, message contents and posted callbacks are ignored.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.os.Handler;
import android.os.Message;

/**
 * Description: 更新适配器
 */
final class NotifyHandler extends Handler {

    final SystemSettingActivity activity;

    NotifyHandler(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        activity.settingAdapter.notifyDataSetChanged();
    }
}
