/*
 * Maps a JSON reply to a callback result. A non-null reply that controller.isSuccess accepts is
 * parsed into a PhysicalEntity from the text controller.getMessage returns. A non-null reply that
 * fails the check is parsed whole as a ResultEntity. A null reply is delivered as null. Each
 * branch goes through GrowthController.deliverResult with the stored callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class PhysicalListener implements ResponseListener {

	final ResultCallback callback;
	final GrowthController controller;

	PhysicalListener(GrowthController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object obj) {
		// The cast expects the request to deliver a JSONObject or null.
		JSONObject jsonobject = (JSONObject) obj;
		if (jsonobject != null) {
			if (controller.isSuccess(jsonobject.toString())) {
				Object obj1 = JsonUtils.fromJson(
						controller.getMessage(jsonobject.toString()),
						com.belsatra.weixiao6351.model.jentity.PhysicalEntity.class);
				GrowthController.deliverResult(callback, obj1);
			} else {
				ResultEntity resultentity = (ResultEntity) JsonUtils.fromJson(
						jsonobject.toString(), com.belsatra.weixiao6351.model.jentity.ResultEntity.class);
				GrowthController.deliverResult(callback, resultentity);
			}
		} else {
			GrowthController.deliverResult(callback, null);
		}
	}
}
