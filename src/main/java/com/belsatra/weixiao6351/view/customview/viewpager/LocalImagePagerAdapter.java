/*
 * Supplies the activity's ViewPager with one fragment per entry of activity.imageList. The list is
 * read on each call, so the count follows changes once the adapter is notified; each fragment is
 * created from its index alone.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * State pager over the activity's image list; each page is a LocalImageDetailFragment for its
 * position.
 */
final class LocalImagePagerAdapter extends FragmentStatePagerAdapter {
	final LocalImagePagerActivity activity;

	LocalImagePagerAdapter(LocalImagePagerActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the pager shows no pages.
		return activity.imageList == null ? 0 : activity.imageList.size();
	}

	@Override
	public Fragment getItem(int position) {
		return LocalImageDetailFragment.newInstance(position);
	}
}
