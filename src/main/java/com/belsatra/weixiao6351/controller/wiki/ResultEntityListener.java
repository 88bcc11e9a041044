/*
 * Delivers each response, parsed from its whole JSON text, to the callback as a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultEntityListener implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final ResultCallback callback;

    ResultEntityListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        // The request must supply a non-null object, because toString is called without a null
        // check.
        SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
    }
}
