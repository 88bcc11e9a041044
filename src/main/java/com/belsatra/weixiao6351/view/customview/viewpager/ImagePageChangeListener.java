/*
 * Keeps the pager activity's currentIndex and indicator text in step with the selected page.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.belsatra.weixiao6351.R;

final class ImagePageChangeListener implements OnPageChangeListener {
	final ImagePagerActivity activity;

	ImagePageChangeListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.currentIndex = arg0;
		// Positions are zero-based: selecting index 2 of 5 pages fills the indicator format with 3
		// and 5.
		String text = activity.getString(R.string.viewpager_indicator, arg0 + 1, activity.mViewPager.getAdapter().getCount());
		activity.indicatorView.setText(text);
	}
	
}
