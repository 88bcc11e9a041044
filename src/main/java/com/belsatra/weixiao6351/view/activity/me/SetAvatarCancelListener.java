/*
 * Skips avatar setup: it opens the main tab, reports usage event 2005 and finishes
 * SetAvatarActivity, in that order, so the main tab is started while the activity still exists.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

final class SetAvatarCancelListener implements View.OnClickListener {
    final SetAvatarActivity activity;

    SetAvatarCancelListener(SetAvatarActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        AppNavigator.openMainTab(this.activity, false);
        UsageReporter.getInstance().report(2005);
        activity.finish();
    }
}
