package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.ImageLoadListener;

/**
 * Listener handed to image loads for MyClassDetailAdapter; it holds the adapter that created it.
 */
final class ImageLoadListenerHolder implements ImageLoadListener {
	final MyClassDetailAdapter adapter;
	ImageLoadListenerHolder(MyClassDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onBitmapLoaded(Bitmap response) {
	}
	
	@Override
	public final void onImageError(VolleyError error) {
		
	}
}
