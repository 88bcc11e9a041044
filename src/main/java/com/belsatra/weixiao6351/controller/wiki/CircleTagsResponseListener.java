/*
 * Parses the circle tags response into a CircleTagsEntity for the callback, and a null response
 * gives a null result. Unlike the class circle listeners, it neither checks isSuccess nor uses
 * getMessage, so the whole JSON object is parsed.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.CircleTagsEntity;

import org.json.JSONObject;

final class CircleTagsResponseListener implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final ResultCallback callback;

    CircleTagsResponseListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        if (jsonObject != null) {
            SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(jsonObject.toString(), CircleTagsEntity.class));
            return;
        }
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
