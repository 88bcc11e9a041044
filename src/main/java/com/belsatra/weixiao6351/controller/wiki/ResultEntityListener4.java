/*
 * Parses any non-null JSON reply whole as a ResultEntity and delivers it with the stored callback
 * through GrowthController.deliverResult. No controller.isSuccess check is made, so success and
 * error replies take the same path. A null reply is delivered as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class ResultEntityListener4 implements ResponseListener {

	final ResultCallback callback;
	final GrowthController controller;

	ResultEntityListener4(GrowthController growthcontroller,
			ResultCallback resultcallback) {
		controller = growthcontroller;
		callback = resultcallback;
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
