/*
 * On click, hides statusLayout and shows topLayout in GrowthMainActivity. Both visibilities are
 * set outright rather than toggled, so clicking again changes nothing.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

/**
 * 隐藏状态栏、显示顶部栏的点击回调函数
 *
 */
final class GrowthMainToggleListener implements View.OnClickListener {


    final GrowthMainActivity activity;

    GrowthMainToggleListener(GrowthMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.statusLayout.setVisibility(View.GONE);
        activity.topLayout.setVisibility(View.VISIBLE);
    }

}
