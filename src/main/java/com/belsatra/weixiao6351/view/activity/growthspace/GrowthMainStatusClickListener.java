/*
 * Reports a usage event for a click, then opens SpaceStatusActivity with the classId and the
 * space's trial value.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;

/**
 * 打开空间状态页面的点击回调函数
 *
 */
final class GrowthMainStatusClickListener implements View.OnClickListener {

    final GrowthMainActivity activity;

    GrowthMainStatusClickListener(GrowthMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The rl_status view reports 23005, and any other view that uses this listener reports
        // 23004.
        if (v.getId() == R.id.rl_status) {
            UsageReporter.getInstance();
            UsageReporter.report(23005);
        } else {
            UsageReporter.getInstance();
            UsageReporter.report(23004);
        }

        // The event is reported before this check, so a click still counts when no growth data has
        // loaded yet, even though nothing opens.
        if (activity.growthEntity == null) {
            return;
        }
        Intent intent = new Intent(activity, SpaceStatusActivity.class);
        intent.putExtra("cid", activity.classId);
        intent.putExtra("trial", activity.growthEntity.space.trial);
        activity.startActivity(intent);
    }

}
