/*
 * Waits for a layout pass after exam data with a profile is present, then removes itself and shows
 * the mask tip.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.ViewTreeObserver;

final class ScoreMainLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final ScoreMainActivity activity;

	ScoreMainLayoutListener(ScoreMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onGlobalLayout()
	{
		if (activity.growthMain != null && activity.growthMain.exam.profile != null) {
			// The listener is removed before the tip is shown, so later layout passes cannot show
			// it again; until then each pass only checks.
			activity.scoreGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			ScoreMainActivity.showMaskTip(activity);
		}
	}
}
