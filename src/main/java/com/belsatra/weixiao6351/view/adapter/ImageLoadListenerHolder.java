/*
 * Image-load listener passed with network image requests for MyClassDetailAdapter; both the
 * success and the error callback have empty bodies, so load results cause no further action here.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class ImageLoadListenerHolder implements NetworkImageListener {
	final MyClassDetailAdapter adapter;
	ImageLoadListenerHolder(MyClassDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onLoaded(Bitmap response) {
	}
	
	@Override
	public final void onError(VolleyError error) {
		
	}
}
