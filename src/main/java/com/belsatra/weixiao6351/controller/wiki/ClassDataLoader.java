/*
 * Lazily created singleton that asks the inherited api for a key for AppConfig.appCode and sends
 * the reply to one of two save callbacks. Failures go to CallbackErrorListener.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

public final class ClassDataLoader extends BaseController {
	private static ClassDataLoader instance = null;

	private ClassDataLoader() {
	}

	public static ClassDataLoader getInstance() {
		if (instance == null) {
			instance = new ClassDataLoader();
		}

		return instance;
	}

	private void requestData(ResultCallback callback) {
		this.api.loadBaiduApiKey(AppConfig.appCode, new ApiKeyListener(this, callback), new CallbackErrorListener(this, callback));
	}

	// 本地尚无保存的值时才去请求
	public final void refreshIfNeeded() {
		// Once PreferenceStore holds a non-empty key, later calls make no request at all.
		if (StringUtils.isEmpty(PreferenceStore.getInstance().getBaiduApiKey())) {
			loadData();
		}
	}

	public final void loadData() {
		// loadData and reloadData differ only in the callback passed to requestData:
		// TokenSaveCallback here, SettingSaveCallback below.
		requestData(new TokenSaveCallback(this));
	}

	public final void reloadData() {
		requestData(new SettingSaveCallback(this));
	}
}
