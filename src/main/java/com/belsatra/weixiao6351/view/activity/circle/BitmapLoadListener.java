package com.belsatra.weixiao6351.view.activity.circle;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

/**
 * Both callbacks are empty, so neither a loaded bitmap nor a load error changes the screen.
 */
final class BitmapLoadListener implements NetworkImageListener {

	final CircleDetailActivity activity;

	BitmapLoadListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoaded(Bitmap response) {
	}

	@Override
	public final void onError(VolleyError error) {
	}
}
