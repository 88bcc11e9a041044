/*
 * Parses a non-null response body into a ResultEntity and delivers it, or delivers null when no
 * body arrived. No success check is made here, so callers inspect the entity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class NullableResultListener2 implements ResponseListener {
	final ClassController controller;
	final ResultCallback callback;

	NullableResultListener2(ClassController controller, ResultCallback callback) {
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
			// Null matches the result the failure listeners give, so callers cannot tell an empty
			// reply from an error.
			ClassController.deliverResult(this.callback, null);
		}
	}
}
