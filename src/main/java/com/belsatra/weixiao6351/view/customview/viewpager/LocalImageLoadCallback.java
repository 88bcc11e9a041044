/*
 * Refreshes LocalImageDetailFragment's zoom attacher after a network image loads, so zooming
 * matches the new bitmap; errors are left to the view's error drawable.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

class LocalImageLoadCallback implements NetworkImageListener {

	final LocalImageDetailFragment fragment;

	LocalImageLoadCallback(LocalImageDetailFragment host) {
		fragment = host;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		fragment.photoViewAttacher.update();
	}

	@Override
	public void onError(VolleyError error) {

	}
}
