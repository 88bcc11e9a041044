/*
 * When controller.isSuccess accepts the reply text, parses the text returned by
 * controller.getMessage into a SpaceProfileEntity and passes it with the stored callback to
 * GrowthController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.SpaceProfileEntity;

import org.json.JSONObject;

final class SpaceProfileListener implements ResponseListener {

	final ResultCallback callback;
	final GrowthController controller;

	SpaceProfileListener(GrowthController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		// The cast expects the request to deliver a JSONObject.
		JSONObject jsonObject = (JSONObject) response;
		// Only a reply that isSuccess accepts leads to a deliverResult call from this method.
		if (controller.isSuccess(jsonObject.toString())) {
			Object result = JsonUtils.fromJson(controller
					.getMessage(jsonObject.toString()), SpaceProfileEntity.class);
			GrowthController.deliverResult(callback, result);
		}
	}
}
