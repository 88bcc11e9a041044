/*
 * Receives a token string from a ClassDataLoader request. A non-empty token is saved in
 * PreferenceStore and then used to start PushController, while an empty result is ignored. The
 * result must be a String, because of the cast.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

/***
 * 保存token的回调
 *
 */
 final class TokenSaveCallback implements ResultCallback {

	final ClassDataLoader controller;

	 TokenSaveCallback(ClassDataLoader function) {
		this.controller = function;
	}

	@Override
	public final void onResult(Object result) {
		/***
		 * 拿到token，并开启推送
		 */
		String token = (String) result;
		if (!StringUtils.isEmpty(token)) {
			PreferenceStore.getInstance().setBaiduApiKey(token);
			PushController.getInstance().startPush(token);
		}
	}
}
