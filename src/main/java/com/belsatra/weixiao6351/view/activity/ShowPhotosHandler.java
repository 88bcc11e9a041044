/*
 * Handler for ShowPhotosActivity. On any message, after the default dispatch, it sets RESULT_OK
 * and finishes the activity, which lets SplashScreenActivity continue in onActivityResult.
 */
package com.belsatra.weixiao6351.view.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

final class ShowPhotosHandler extends Handler {
	final ShowPhotosActivity activity;

	ShowPhotosHandler(ShowPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
