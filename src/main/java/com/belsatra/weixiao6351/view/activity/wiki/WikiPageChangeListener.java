/*
 * Page-change listener for the wiki pager whose three callbacks all have empty bodies, so
 * scrolling and page selection trigger nothing here.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.support.v4.view.ViewPager;

final class WikiPageChangeListener implements ViewPager.OnPageChangeListener {
	final WikiActivity activity;
	WikiPageChangeListener(WikiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {}
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	@Override
	public final void onPageSelected(int position) {}
}
