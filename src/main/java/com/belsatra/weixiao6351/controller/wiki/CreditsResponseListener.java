/*
 * Turns a credits reply into a result for the caller's callback. A successful reply yields a
 * CreditsEntity parsed from its message. An unsuccessful reply yields the whole reply parsed as a
 * ResultEntity, and a null reply yields null, so callers must check the result's type.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.CreditsEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/***
 * 积分响应监听
 *
 */
final class CreditsResponseListener implements ResponseListener {

	final CreditsController controller;

	final ResultCallback callback;

	CreditsResponseListener(CreditsController controller,
			 ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		if (jsonObject != null) {
			if (CreditsController.isSuccess(jsonObject.toString())) {
				CreditsEntity entity = (CreditsEntity) JsonUtils.fromJson(
						CreditsController.getMessage(jsonObject.toString()),
						CreditsEntity.class);
				CreditsController.deliverResult(callback, entity);
			} else {
				// The full failure body is parsed, not just its message, so the caller gets the
				// server's result details rather than null.
				ResultEntity entity = (ResultEntity) JsonUtils.fromJson(
						jsonObject.toString(), ResultEntity.class);
				CreditsController.deliverResult(callback, entity);
			}
		} else {
			CreditsController.deliverResult(callback, null);
		}
	}
}
