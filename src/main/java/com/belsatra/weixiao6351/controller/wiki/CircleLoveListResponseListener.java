/*
 * Converts a JSON response into a list of CircleLoveEntity for the callback. A null response
 * delivers null. A response the owner judges unsuccessful is parsed whole into a ResultEntity. A
 * successful one reports a usage event, and its extracted message is parsed into the list through
 * CircleLoveListTypeToken.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.text.TextUtils;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.CircleLoveEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

final class CircleLoveListResponseListener implements ResponseListener {
	 final SchoolCircleApi owner;
	 final ResultCallback callback;

	CircleLoveListResponseListener(SchoolCircleApi owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
        JSONObject jsonResponse = (JSONObject) response;
        // Stays null when the payload is empty or "{}", so the callback then receives null even
        // though the request succeeded.
        List<CircleLoveEntity> result = null;
        if (jsonResponse != null) {
            if (this.owner.isSuccess(jsonResponse.toString())) {
                UsageReporter.getInstance().report(12012);
                String data = this.owner.getMessage(jsonResponse.toString());
                // A TypeToken subclass keeps the element type CircleLoveEntity, which a plain
                // List.class would lose during parsing.
                Type circleLoveListType = new CircleLoveListTypeToken(this).getType();
                // An empty payload or "{}" means there is no list to parse
                if (!(TextUtils.isEmpty(data) || data.equals("{}"))) {
                    result = (List) JsonUtils.fromJson(data, circleLoveListType);
                }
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
