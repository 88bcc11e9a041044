/*
 * Gives EventDetailActivity a NetworkImageListener whose callbacks are both empty, so a finished
 * or failed image load triggers nothing here.
 */
package com.belsatra.weixiao6351.view.activity.event;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

/**
 * Bound to one EventDetailActivity. Both callbacks leave the activity untouched.
 */
final class ImageLoadListener implements NetworkImageListener {

	/**
	 * Kept for the lifetime of the listener, though neither callback reads it.
	 */
	final EventDetailActivity activity;

    ImageLoadListener(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoaded(Bitmap bitmap) {
	}

	@Override
	public final void onError(VolleyError error) {
	}

}
