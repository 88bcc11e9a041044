/*
 * Reloads the entry list from page 0 whenever a broadcast arrives, without checking the intent's
 * action, so any registered action triggers a full refresh.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 处理添加身标广播
 */

final class BodyListReceiver extends BroadcastReceiver {
    final BodyListActivity activity;

    BodyListReceiver(BodyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.loadPage(0);
    }
}
