/*
 * Parses a non-null response body into a ResultEntity and delivers it; a null body delivers null.
 * No success check is made, so callers read the outcome from the entity's own fields.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class NullCheckResultListener implements ResponseListener {
	final ClassController controller;
	final ResultCallback callback;

	NullCheckResultListener(ClassController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object result) {
		JSONObject babyObj = (JSONObject) result;
		if (babyObj != null) {
			ResultEntity rtnObj = (ResultEntity)JsonUtils.fromJson(babyObj.toString(),
					ResultEntity.class);
			ClassController.deliverResult(this.callback, rtnObj);
		} else {
			// Null here matches what the failure listeners deliver, so the caller cannot tell a
			// missing body from a failed request.
			ClassController.deliverResult(this.callback, null);
		}
	}
}
