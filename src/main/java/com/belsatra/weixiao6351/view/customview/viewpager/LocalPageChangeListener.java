/*
 * Page listener for the local image pager. It ignores scrolling, and on each selection it writes
 * the new index into the activity and refreshes the indicator text.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.belsatra.weixiao6351.R;

final class LocalPageChangeListener implements OnPageChangeListener {
	final LocalImagePagerActivity activity;

	LocalPageChangeListener(LocalImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Keeps currentPosition (the one a delete removes) in step with the visible page and shows a
	 * 1-based position.
	 */
	@Override
	public void onPageSelected(int arg0) {
		activity.currentPosition = arg0;
		// The total is read from the adapter each time, so it follows a shrinking list. Example:
		// index 2 of 5 pages is shown as position 3 with total 5.
		String text = activity.getString(R.string.viewpager_indicator, arg0 + 1, activity.viewPager.getAdapter().getCount());
		activity.indicatorView.setText(text);
	}
}
