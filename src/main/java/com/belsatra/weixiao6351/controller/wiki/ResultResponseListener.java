/*
 * Parses every non-null JSON response into a ResultEntity and delivers it through the owner,
 * whether or not it is a success. A null response delivers null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultResponseListener implements ResponseListener {
	final SchoolCircleApi owner;
	final ResultCallback callback;

	ResultResponseListener(final SchoolCircleApi owner,
			final ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonResponse = (JSONObject) response;
		if (jsonResponse != null) {
			// The whole body is parsed, with no isSuccess check or getMessage extraction as in the
			// other listeners.
			ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(
					jsonResponse.toString(), ResultEntity.class);
			this.owner.deliverResult(this.callback, resultEntity);
		} else {
			this.owner.deliverResult(this.callback, null);
		}
	}
}
