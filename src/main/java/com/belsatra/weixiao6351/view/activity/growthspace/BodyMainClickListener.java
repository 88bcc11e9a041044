/*
 * Routes taps on the summary screen to the matching activity. Each branch picks a target, and the
 * shared tail then adds cid, the profile number and mid, so those extras reach every screen opened
 * here. The body and physical detail targets need a loaded entry with a non-zero pid and also pass
 * that pid. The tip area swallows taps, and the know button calls unmaskBody and hides the tip
 * layout.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

/**
 * 按钮点击事件
 */
final class BodyMainClickListener implements View.OnClickListener {
    final BodyMainActivity activity;

    BodyMainClickListener(BodyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_bg_body:
                // With no data yet, or a pid of 0, the tap is dropped before any extras are added.
                if (activity.mainEntity != null && activity.mainEntity.condition.pid != 0) {
                    intent = new Intent(activity, BodyDetailActivity.class);
                    intent.putExtra("pid", activity.mainEntity.condition.pid);
                } else {
                    return;
                }
                break;
            case R.id.ll_body_history:
                intent = new Intent(activity, BodyListActivity.class);
                break;
            case R.id.btn_add:
                intent = new Intent(activity, BodyAddActivity.class);
                break;
            case R.id.ll_bg_physical:
                if (activity.mainEntity != null && activity.mainEntity.score.pid != 0) {
                    intent = new Intent(activity, PhysicalDetailActivity.class);
                    intent.putExtra("pid", activity.mainEntity.score.pid);
                    // The physical entry is marked read for this entity id as it is opened, before
                    // the shared extras below are added.
                    activity.physicalController.markRead(activity.entityId, activity.mainEntity.score.pid);
                } else {
                    return;
                }
                break;
            case R.id.ll_physical_history:
                intent = new Intent(activity, PhysicalListActivity.class);
                break;
            case R.id.ll_body_chart:
                intent = new Intent(activity, BodyChartActivity.class);
                break;
            case R.id.ll_body_compare:
                intent = new Intent(activity, BodyCompareChartActivity.class);
                break;
            case R.id.ll_tip:
                return;
            // Both the tip and the know branches return, so they never reach the shared extras or
            // start an activity.
            case R.id.iv_know: {
                PreferenceStore.getInstance().unmaskBody();
                activity.tipLayout.setVisibility(View.GONE);
            }
            return;
            default:
                break;
        }

        // Until the data has loaded there is nothing to pass on, so the tap is ignored.
        if (activity.mainEntity == null) {
            return;
        }
        intent.putExtra("cid", activity.classId);
        intent.putExtra("number", activity.mainEntity.profile.number);
        intent.putExtra("mid", activity.entityId);
        activity.startActivity(intent);
    }
}
