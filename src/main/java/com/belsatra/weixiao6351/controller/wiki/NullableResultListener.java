/*
 * Parses the response into a ResultEntity for the callback, and a null response is passed on as a
 * null result instead of being dereferenced.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class NullableResultListener implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final ResultCallback callback;

    NullableResultListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        if (jsonObject != null) {
            // No isSuccess check is made, so failure replies reach the callback as the same
            // ResultEntity type as successes.
            SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
            return;
        }
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
