package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.ai;

/**
 * Refreshes the zoom attacher once the bitmap arrives. Errors are left to the error image the
 * fragment set.
 */
class LocalImageLoadCallback implements ai {

	final LocalImageDetailFragment fragment;

	LocalImageLoadCallback(LocalImageDetailFragment host) {
		fragment = host;
	}

	@Override
	public void a(Bitmap bitmap) {
		fragment.photoViewAttacher.update();
	}

	@Override
	public void a(VolleyError error) {

	}
}
