/*
 * Maps a JSON reply to a callback result. A non-null reply that controller.isSuccess accepts is
 * parsed into an ArrayList of SpaceListEntity from the text controller.getMessage returns. A
 * non-null reply that fails the check is parsed whole as a ResultEntity. A null reply gives null.
 * Each branch calls GrowthController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class SpaceListListener implements ResponseListener {

	final ResultCallback callback;
	final GrowthController controller;

	SpaceListListener(GrowthController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		// The cast assumes a JSONObject or null from the request.
		JSONObject jsonObject = (JSONObject) response;
		if (jsonObject != null) {
			if (controller.isSuccess(jsonObject.toString())) {
				// SpaceListTypeToken gives fromJson the generic ArrayList type, which a class
				// literal could not.
				Object result = JsonUtils.fromJson(controller
						.getMessage(jsonObject.toString()), new SpaceListTypeToken(
						this).getType());
				GrowthController.deliverResult(callback, result);
			} else {
				ResultEntity entity = (ResultEntity) JsonUtils.fromJson(jsonObject
						.toString(), com.belsatra.weixiao6351.model.jentity.ResultEntity.class);
				GrowthController.deliverResult(callback, entity);
			}
		} else {
			GrowthController.deliverResult(callback, null);
		}
	}
}
