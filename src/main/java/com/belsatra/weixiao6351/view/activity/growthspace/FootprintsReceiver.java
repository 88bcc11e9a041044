/*
 * Reloads FootprintsActivity from page 0 for each broadcast received. Because page 0 replaces the
 * data, any pages appended earlier are dropped.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播后重新加载列表
 *
 */
final class FootprintsReceiver extends BroadcastReceiver {


    final FootprintsActivity activity;

    FootprintsReceiver(FootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.loadPage(0);
    }
}
