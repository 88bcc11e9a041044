/*
 * Click handler that only opens the confirmation dialog through the activity's static helper;
 * nothing is deleted until that dialog is confirmed.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.view.View;

/**
 * Delete button handler: asks before the current image is removed.
 */
final class LocalDeleteClickListener implements View.OnClickListener {
	final LocalImagePagerActivity activity;

	LocalDeleteClickListener(LocalImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LocalImagePagerActivity.showDeleteDialog(activity);
	}
}
