/*
 * Runs the splash screen's timed steps by msg.what, using serverMessage and imageLoadState shared
 * with SplashScreenActivity and SplashImageLoadListener. Message 3 loads the image, 1 waits on it
 * and shows it, and 2 moves on.
 */
package com.belsatra.weixiao6351.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class SplashHandler extends Handler {
	final SplashScreenActivity activity;

	SplashHandler(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		// Messages still queued after onDestroy are dropped.
		if (activity.destroyed) {
			return;
		}
		// For message 1, no URL or state 2 goes to message 2 at once. State 0 re-checks every 50
		// ms. State 1 shows the full image and goes to message 2 after 2000 ms.
		switch (msg.what) {
		case 1:
			if (StringUtils.isEmpty(activity.serverMessage)) {
				activity.handler.sendEmptyMessage(2);
			}else{
				if (activity.imageLoadState == 0) {
					activity.handler.sendEmptyMessageDelayed(1, 50);
				}else if (activity.imageLoadState == 1){
					activity.rootImage.setVisibility(View.VISIBLE);
					activity.rootImage.setDefaultImageResId(R.drawable.bg_splash_common);
					activity.rootImage.setErrorImageResId(R.drawable.bg_splash_common);
					activity.rootImage.setImageUrl(activity.serverMessage, MainApplication.getRequestQueue(), null);
					activity.handler.sendEmptyMessageDelayed(2, 2000);
				}else{
					activity.handler.sendEmptyMessage(2);
				}
			}
			break;
		case 2:
			// Cleared so a later message 1 goes straight to message 2.
			activity.serverMessage = null;
			if (PreferenceStore.getInstance().isFirstStartGuide()) {
				activity.scrollContainer.setVisibility(View.VISIBLE);
			}else{
				activity.navigateNext();
			}
			break;
		case 3:
			// Reset to 0 so message 1 keeps polling until the listener reports 1 or 2.
			activity.imageLoadState = 0;
			activity.miniRootImage.setVisibility(View.VISIBLE);
			activity.miniRootImage.setDefaultImageResId(R.drawable.bg_splash_common);
			activity.miniRootImage.setErrorImageResId(R.drawable.bg_splash_common);
			activity.miniRootImage.setImageUrl(
					activity.serverMessage, MainApplication.getRequestQueue(), new SplashImageLoadListener(this));
			break;
		}
	}
}
