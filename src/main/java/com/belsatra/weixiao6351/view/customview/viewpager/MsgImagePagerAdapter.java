/*
 * Feeds the pager one MsgImageDetailFragment per TMsg in items, built on demand as pages are
 * needed.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.util.ArrayList;

final class MsgImagePagerAdapter extends FragmentStatePagerAdapter {
	final MsgImagePagerActivity activity;
	public ArrayList<TMsg> items;

	public MsgImagePagerAdapter(MsgImagePagerActivity activity, FragmentManager fm, ArrayList<TMsg> urls) {
		super(fm);
		this.activity = activity;
		// The list is stored as given, so later changes to it alter the pages once the pager is
		// notified.
		this.items = urls;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return items == null ? 0 : items.size();
	}

	@Override
	public Fragment getItem(int position) {
		return MsgImageDetailFragment.newInstance(items.get(position));
	}
}
