/*
 * Opens BodyAddActivity with the loaded detail as the entity extra and the class id as cid, so the
 * shown entry can be edited.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;

/**
 * 编辑身标
 */

final class BodyDetailEditClickListener implements View.OnClickListener {
    final BodyDetailActivity activity;

    BodyDetailEditClickListener(BodyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Before the detail has loaded there is nothing to pass, so the tap does nothing.
        if (activity.detail != null) {
            Intent intent = new Intent(activity, BodyAddActivity.class);
            intent.putExtra("entity", activity.detail);
            intent.putExtra("cid", activity.classId);
            activity.startActivity(intent);
        }
    }
}
