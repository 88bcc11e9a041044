/*
 * Reports how the small splash image load ended by setting imageLoadState, which SplashHandler's
 * message 1 polls: 1 on success, 2 on failure.
 */
package com.belsatra.weixiao6351.view.activity;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class SplashImageLoadListener implements NetworkImageListener {
	final SplashHandler splashHandler;

	SplashImageLoadListener(SplashHandler handler) {
		this.splashHandler = handler;
	}

	@Override
	public final void onLoaded(Bitmap bitmap) {
		splashHandler.activity.imageLoadState = 1;
	}

	@Override
	public final void onError(VolleyError error) {
		// Clearing the URL also sends message 1 down its empty-URL path.
		splashHandler.activity.serverMessage = null;
		splashHandler.activity.imageLoadState = 2;
	}
}
