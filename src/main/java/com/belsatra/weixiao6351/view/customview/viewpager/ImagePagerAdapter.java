/*
 * Supplies the pager with one ImageDetailFragment per entry in urls, created on demand.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

final class ImagePagerAdapter extends FragmentStatePagerAdapter {
	final ImagePagerActivity activity;
	public String[] urls;

	public ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fm, String[] urls) {
		super(fm);
		this.activity = activity;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		// A null array gives zero pages rather than an exception.
		return urls == null ? 0 : urls.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Builds a fresh fragment on each call, because the state adapter may destroy and recreate
		// pages as the user swipes.
		return ImageDetailFragment.newInstance(urls[position]);
	}
}
