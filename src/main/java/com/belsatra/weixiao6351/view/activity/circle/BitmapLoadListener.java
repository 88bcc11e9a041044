package com.belsatra.weixiao6351.view.activity.circle;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.ai;

/**
 * Both overloads are empty, so neither a loaded bitmap nor a load error changes the screen.
 */
final class BitmapLoadListener implements ai {

	final CircleDetailActivity activity;

	BitmapLoadListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(Bitmap response) {
	}

	@Override
	public final void a(VolleyError error) {
	}
}
