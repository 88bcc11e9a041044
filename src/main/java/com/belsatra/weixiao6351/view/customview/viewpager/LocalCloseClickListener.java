/*
 * Click handler that finishes the LocalImagePagerActivity it was built with; it holds that
 * activity for its lifetime.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.view.View;

/**
 * Close button handler that finishes the local pager activity.
 */
final class LocalCloseClickListener implements View.OnClickListener {
	final LocalImagePagerActivity activity;

	LocalCloseClickListener(LocalImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
