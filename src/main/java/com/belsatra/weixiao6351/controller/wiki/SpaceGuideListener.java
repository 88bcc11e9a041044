/*
 * Parses a non-null JSON reply into a SpaceGuideEntity from the text that controller.getMessage
 * returns, then passes the result with the stored callback to GrowthController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.SpaceGuideEntity;

import org.json.JSONObject;

final class SpaceGuideListener implements ResponseListener {

	final ResultCallback callback;
	final GrowthController controller;

	SpaceGuideListener(GrowthController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		// The cast expects the request to deliver a JSONObject or null.
		JSONObject jsonObject = (JSONObject) response;
		if (jsonObject != null) {
			// The reply goes straight to getMessage without an isSuccess check, so any text
			// returned is parsed as the entity.
			Object result = JsonUtils.fromJson(controller
					.getMessage(jsonObject.toString()), SpaceGuideEntity.class);
			GrowthController.deliverResult(callback, result);
		}
	}
}
