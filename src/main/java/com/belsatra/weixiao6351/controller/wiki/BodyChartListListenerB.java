/*
 * Converts a JSON reply into a result for the stored ResultCallback. A non-null reply that
 * controller.isSuccess accepts becomes a List of BodyChartEntity parsed from the text
 * controller.getMessage returns. Other non-null replies are parsed whole as a ResultEntity. A null
 * reply is passed on as null. Each branch calls GrowthController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class BodyChartListListenerB implements ResponseListener {

	final ResultCallback callback;
	final GrowthController controller;

	BodyChartListListenerB(GrowthController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object obj) {
		// The cast expects the request to deliver a JSONObject or null.
		JSONObject jsonobject = (JSONObject) obj;
		if (jsonobject != null) {
			if (controller.isSuccess(jsonobject.toString())) {
				// BodyChartListTypeTokenB carries the generic element type, which a plain class
				// literal could not give fromJson.
				Object obj1 = JsonUtils.fromJson(
						controller.getMessage(jsonobject.toString()),
						(new BodyChartListTypeTokenB(this)).getType());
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
