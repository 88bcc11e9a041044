/*
 * Load listener passed with each class-circle photo thumbnail in ClassCircleAdapter2; its success
 * and error callbacks are both empty.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class ClassCirclePhotoListener implements NetworkImageListener {

	final ClassCircleAdapter2 adapter;
	
	ClassCirclePhotoListener(ClassCircleAdapter2 adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onLoaded(Bitmap bitmap) {
		
	}

	@Override
	public void onError(VolleyError error) {
		
	}
	
}
