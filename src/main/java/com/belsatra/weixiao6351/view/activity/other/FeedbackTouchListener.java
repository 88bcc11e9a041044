/*
 * Hides the soft keyboard whenever the watched view in the feedback screen is touched.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.view.MotionEvent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * @描述 意见反馈触摸监听
 */
final class FeedbackTouchListener implements View.OnTouchListener {

    final FeedbackActivity activity;

    FeedbackTouchListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        BaseActivity.hideSoftKeyBoard(activity);
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }

}
