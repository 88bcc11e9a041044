/*
 * Hides the soft keyboard whenever the detail screen's view is touched. Returning false leaves the
 * touch unconsumed, so scrolling and clicks still reach the view.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.MotionEvent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * 软键盘处理
 */

final class BodyDetailTouchListener implements View.OnTouchListener {
    final BodyDetailActivity activity;

    BodyDetailTouchListener(BodyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        BaseActivity.hideSoftKeyBoard(activity);
        return false;
    }
}
