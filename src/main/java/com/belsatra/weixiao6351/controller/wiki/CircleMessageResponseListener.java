/*
 * Maps a JSON response to a callback result in one of three ways. A null response delivers null. A
 * successful response delivers the extracted message parsed as a CircleMessageListEntity. Any
 * other response is parsed whole as a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.CircleMessageListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class CircleMessageResponseListener implements ResponseListener {
	 final SchoolCircleApi owner;
	 final ResultCallback callback;

	CircleMessageResponseListener(SchoolCircleApi owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
        JSONObject jsonResponse = (JSONObject) response;
        if (jsonResponse != null) {
            if (this.owner.isSuccess(jsonResponse.toString())) {
                // Only the getMessage part is parsed here, while the failure branch parses the
                // full body. No usage event is reported on this path.
                CircleMessageListEntity result = (CircleMessageListEntity) JsonUtils.fromJson(this.owner.getMessage(jsonResponse.toString()), CircleMessageListEntity.class);
                this.owner.deliverResult(this.callback, result);
            } else {
                ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(jsonResponse.toString(), ResultEntity.class);
                this.owner.deliverResult(this.callback, resultEntity);
            }
        } else {
            this.owner.deliverResult(this.callback, null);
        }
    }
}
