/*
 * Receives the load result for an article picture from NetworkImageView; both callbacks have empty
 * bodies.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class SubscriptionArticleImageListener implements NetworkImageListener {
	final SubscriptionArticleAdapter adapter;

	SubscriptionArticleImageListener(SubscriptionArticleAdapter adapter) {
		this.adapter = adapter;
	}

	public void onError(VolleyError error) {
	}

	public void onLoaded(Bitmap bitmap) {
	}
}
