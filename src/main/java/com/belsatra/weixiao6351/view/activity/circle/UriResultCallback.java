/*
 * Receives a picked image Uri and hands it to CircleActivity.uploadImage. Results that are not a
 * Uri, including null, are ignored.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.net.Uri;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class UriResultCallback implements ResultCallback {
	CircleActivity activity;
	
	UriResultCallback(CircleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object result) {
		if (result instanceof Uri) {
			Uri uri = (Uri) result;
			CircleActivity.uploadImage(activity, uri);
		}
	}
	
}
