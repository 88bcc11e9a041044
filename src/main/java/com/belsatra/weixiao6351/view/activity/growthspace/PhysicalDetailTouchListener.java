/*
 * Hides the soft keyboard on every touch of the view this listener is attached to in
 * PhysicalDetailActivity.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.MotionEvent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * 体质测评详情触摸时隐藏软键盘
 *
 */
final class PhysicalDetailTouchListener implements View.OnTouchListener {


    final PhysicalDetailActivity activity;

    PhysicalDetailTouchListener(PhysicalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        BaseActivity.hideSoftKeyBoard(activity);
        // Returning false leaves the event unconsumed, so the view still scrolls and handles taps.
        return false;
    }

}
