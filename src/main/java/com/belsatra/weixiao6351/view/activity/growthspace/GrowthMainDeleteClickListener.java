/*
 * On click, sends the activity's classId, turned into a string by concatenation, to
 * growthController.loadSpaceByCode, with a GrowthMainDeleteCallback to handle the reply.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

/**
 * 点击后提交成长空间请求的回调函数
 *
 */
final class GrowthMainDeleteClickListener implements View.OnClickListener {

    final GrowthMainActivity activity;

    GrowthMainDeleteClickListener(GrowthMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.growthController.loadSpaceByCode(activity.classId + "", new GrowthMainDeleteCallback(this));
    }

}
