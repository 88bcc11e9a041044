/*
 * Response half of a post deletion: turns the JSON reply into a ResultEntity through JsonUtils and
 * passes it to the callback through the owning SchoolCircleApi.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * Delivers the reply to a post deletion as a ResultEntity, or null when no body came.
 */
final class DeletePostResultListener implements ResponseListener {
	final SchoolCircleApi owner;
	final ResultCallback callback;

	DeletePostResultListener(final SchoolCircleApi owner, final ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		// Raw ResponseListener, so the answer arrives as Object; anything other than a JSONObject
		// throws ClassCastException here.
		JSONObject jsonResponse = (JSONObject) response;
		if (jsonResponse != null) {
			// The object goes back to text because fromJson takes a string.
			this.owner.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(jsonResponse.toString(), ResultEntity.class));
		} else {
			this.owner.deliverResult(this.callback, null);
		}
	}
}
