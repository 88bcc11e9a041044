/*
 * Receives the outcome of a network image load for ClassCircleAdapter and ignores both success and
 * error, so a failed image changes nothing in the list.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class ImageLoadErrorListener implements NetworkImageListener {

	final ClassCircleAdapter adapter;

	ImageLoadErrorListener(ClassCircleAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {

	}

	@Override
	public void onError(VolleyError error) {

	}
}
