/*
 * Calls loadSpaceStatus on GrowthMainActivity for each broadcast received, so the page re-reads
 * its space status. The intent's content is never read.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GrowthMainReceiver extends BroadcastReceiver {

    final GrowthMainActivity activity;

    GrowthMainReceiver(GrowthMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.loadSpaceStatus();
    }
}
