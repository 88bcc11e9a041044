/*
 * Parses every response into a ResultEntity and delivers it, with no success check and no usage
 * report.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class PlainResultListener implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final ResultCallback callback;

    PlainResultListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        // jsonObject is dereferenced directly, so a null response would throw here rather than
        // reach the callback.
        SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
    }
}
