/*
 * Hides the soft keyboard on any touch of the watched view. It returns false so the touch still
 * goes on to normal handling such as scrolling and clicks.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.MotionEvent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class TotalScoreDetailTouchListener implements View.OnTouchListener
{
	final TotalScoreDetailActivity activity;

	TotalScoreDetailTouchListener(TotalScoreDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		BaseActivity.hideSoftKeyBoard(activity);
		return false;
	}
}
