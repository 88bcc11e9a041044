/*
 * Listener handed to each news picture load in NewsListAdapter2; its loaded and error callbacks
 * have empty bodies, so neither outcome triggers anything from here.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class NewsImageListener implements NetworkImageListener {
	final NewsListAdapter2 adapter;
	NewsImageListener(NewsListAdapter2 adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onLoaded(Bitmap response) {
	}
	
	@Override
	public final void onError(VolleyError error) {
	}
}
