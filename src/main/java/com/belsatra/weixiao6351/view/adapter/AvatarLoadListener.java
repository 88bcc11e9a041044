/*
 * Receives the outcome of a network avatar load for ClassCircleAdapter and does nothing on either
 * success or error, so avatar loads leave the adapter and list untouched.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

/**
 * 头像加载监听，不做处理
 */
final class AvatarLoadListener implements NetworkImageListener {

	final ClassCircleAdapter adapter;

	AvatarLoadListener(ClassCircleAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {

	}

	@Override
	public void onError(VolleyError error) {

	}
}
