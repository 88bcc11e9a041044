package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.ai;

/**
 * Given to setImageUrl for each row with a picture. It holds its adapter.
 */
final class SubscriptionArticleImageListener implements ai {
	final SubscriptionArticleAdapter adapter;

	SubscriptionArticleImageListener(SubscriptionArticleAdapter adapter) {
		this.adapter = adapter;
	}

	public void a(VolleyError error) {
	}

	public void a(Bitmap bitmap) {
	}
}
