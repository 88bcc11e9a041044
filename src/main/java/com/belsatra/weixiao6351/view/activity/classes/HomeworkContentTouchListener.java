/*
 * Hides the soft keyboard whenever the watched view is touched.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.MotionEvent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class HomeworkContentTouchListener
        implements View.OnTouchListener
{
    final HomeworkContentActivity activity;

    HomeworkContentTouchListener(HomeworkContentActivity paramHomeworkContentActivity)
    {
        this.activity = paramHomeworkContentActivity;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        BaseActivity.hideSoftKeyBoard(this.activity);
        // Returning false leaves the touch unconsumed, so the view still gets its normal handling.
        return false;
    }
}
