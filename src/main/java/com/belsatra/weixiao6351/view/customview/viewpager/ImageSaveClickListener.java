package com.belsatra.weixiao6351.view.customview.viewpager;

import android.view.View;

/**
 * Save button handler that delegates to the activity's saveImage.
 */
final class ImageSaveClickListener implements View.OnClickListener {
	final ImagePagerActivity activity;

	ImageSaveClickListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		ImagePagerActivity.saveImage(activity);
	}
	
}
