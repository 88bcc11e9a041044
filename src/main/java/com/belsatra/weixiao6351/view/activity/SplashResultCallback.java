/*
 * Handles the account result requested at splash start. A successful ResultEntity carries the user
 * key in its message, and the key is saved along with setKeyTime. An unsuccessful one clears the
 * session, and a null result does nothing.
 */
package com.belsatra.weixiao6351.view.activity;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class SplashResultCallback implements ResultCallback {
	final SplashScreenActivity activity;

	SplashResultCallback(SplashScreenActivity splashScreenActivity) {
		this.activity = splashScreenActivity;
	}

	@Override
	public final void onResult(Object result) {
		if (result != null) {
			ResultEntity result1 = (ResultEntity) result;
			if (result1.isResult()){
				String key = result1.getMessage();
				SettingStore.getInstance().setUserKey(key);
				SettingStore.getInstance().setKeyTime();
			}
			else{
				AppNavigator.clearSession();
			}
		}
	}
}
