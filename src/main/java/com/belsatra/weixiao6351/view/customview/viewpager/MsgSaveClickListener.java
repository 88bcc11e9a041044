package com.belsatra.weixiao6351.view.customview.viewpager;

import android.view.View;

/**
 * Save button handler that delegates to the activity's saveImage.
 */
final class MsgSaveClickListener implements View.OnClickListener {
	final MsgImagePagerActivity activity;

	MsgSaveClickListener(MsgImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		MsgImagePagerActivity.saveImage(activity);
	}
	
}
