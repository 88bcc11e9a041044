/*
 * Click handler that finishes the image pager activity, closing the viewer whichever view was
 * tapped.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.view.View;

final class ImageCloseClickListener implements View.OnClickListener {
	final ImagePagerActivity activity;

	ImageCloseClickListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
	
}
