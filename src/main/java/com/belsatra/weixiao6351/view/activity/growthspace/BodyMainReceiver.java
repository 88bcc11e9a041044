/*
 * Reloads the summary screen by calling loadData whenever a broadcast arrives, regardless of the
 * intent's action or extras.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播后重新加载数据
 */

final class BodyMainReceiver extends BroadcastReceiver {
    final BodyMainActivity activity;

    BodyMainReceiver(BodyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.loadData();
    }

}
