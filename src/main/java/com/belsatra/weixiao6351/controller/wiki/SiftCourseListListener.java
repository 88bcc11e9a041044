/*
 * Maps a JSON reply to a callback result. A non-null reply that controller.isSuccess accepts is
 * parsed into a List of SiftCourseEntity from the text controller.getMessage returns. Any other
 * non-null reply is parsed whole as a ResultEntity. A null reply is delivered as null. Every
 * branch calls GrowthController.deliverResult with the stored callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class SiftCourseListListener implements ResponseListener {

	final ResultCallback callback;
	final GrowthController controller;

	SiftCourseListListener(GrowthController growthcontroller,
			ResultCallback resultcallback) {
		controller = growthcontroller;
		callback = resultcallback;
	}

	@Override
	public final void onResponse(Object obj) {
		// The cast assumes the request delivers a JSONObject or null.
		JSONObject jsonobject = (JSONObject) obj;
		if (jsonobject != null) {
			if (controller.isSuccess(jsonobject.toString())) {
				// SiftCourseListTypeToken supplies the generic list type, which a class literal
				// cannot express.
				Object obj1 = JsonUtils
						.fromJson(
								controller
										.getMessage(jsonobject.toString()),
								(new SiftCourseListTypeToken(this)).getType());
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
