/*
 * Parses a profile reply as a ResultEntity and delivers it through ClassController.deliverResult.
 * When the entity reports success, it then starts an AccountController profile reload with no
 * callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/***
 * 个人信息响应监听
 *
 */
 final class ProfileResponseListener implements ResponseListener {

	final ClassController dispatcher;

	final ResultCallback callback;

	 ProfileResponseListener(ClassController controller, ResultCallback callback) {
		this.dispatcher = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		// Expects a non-null JSONObject reply, since it is cast and turned into a string without a
		// check.
		ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(
				((JSONObject) response).toString(),
				ResultEntity.class);
		ClassController.deliverResult(callback, resultEntity);
		// The reload starts only after the caller has been answered, and only for a successful
		// result.
		if (resultEntity != null && resultEntity.isResult()) {
			AccountController.getInstance().loadProfile((ResultCallback) null);
		}
	}
}
