/*
 * Receives the splash image URL from SplashManager.loadSplash. A String result is stored as
 * serverMessage, and message 3 starts loading it. Any other result is ignored.
 */
package com.belsatra.weixiao6351.view.activity;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class SplashLoginCallback implements ResultCallback {
	final SplashScreenActivity activity;

	SplashLoginCallback(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result instanceof String) {
			activity.serverMessage = (String) result;
			activity.handler.sendEmptyMessage(3);
		}
	}
}
