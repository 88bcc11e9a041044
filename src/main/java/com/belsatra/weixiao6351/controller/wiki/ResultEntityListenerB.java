/*
 * Parses a non-null JSON reply whole as a ResultEntity, whatever its status, and passes it with
 * the stored callback to GrowthController.deliverResult. A null reply is passed on as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class ResultEntityListenerB implements ResponseListener {

	final ResultCallback callback;
	final GrowthController controller;

	ResultEntityListenerB(GrowthController control, ResultCallback cb) {
		controller = control;
		callback = cb;
	}

	@Override
	public final void onResponse(Object obj) {
		JSONObject jsonobject = (JSONObject) obj;
		if (jsonobject != null) {
			Object obj1 = JsonUtils.fromJson(jsonobject.toString(),
					com.belsatra.weixiao6351.model.jentity.ResultEntity.class);
			GrowthController.deliverResult(callback, obj1);
		} else {
			GrowthController.deliverResult(callback, null);
		}
	}
}
