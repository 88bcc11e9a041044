/*
 * Converts a JSON reply into a result for one ResultCallback. A non-null reply that
 * controller.isSuccess accepts is parsed into a List of BodyChartEntity from the text that
 * controller.getMessage returns. Any other non-null reply is parsed whole as a ResultEntity. A
 * null reply is reported as null. Every branch ends in GrowthController.deliverResult with the
 * stored callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class BodyChartListListener implements ResponseListener {

	final ResultCallback callback;
	final GrowthController controller;

	BodyChartListListener(GrowthController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object obj) {
		// The cast expects the request to deliver a JSONObject or null.
		JSONObject jsonobject = (JSONObject) obj;
		if (jsonobject != null) {
			if (controller.isSuccess(jsonobject.toString())) {
				// A class literal cannot express a generic list, so the TypeToken subclass
				// supplies the full List<BodyChartEntity> type to fromJson.
				Object obj1 = JsonUtils.fromJson(
						controller.getMessage(jsonobject.toString()),
						(new BodyChartListTypeToken(this)).getType());
				GrowthController.deliverResult(callback, obj1);
			} else {
				ResultEntity resultentity = (ResultEntity) JsonUtils.fromJson(
						jsonobject.toString(),
						com.belsatra.weixiao6351.model.jentity.ResultEntity.class);
				GrowthController.deliverResult(callback, resultentity);
			}
		} else {
			GrowthController.deliverResult(callback, null);
		}
	}
}
