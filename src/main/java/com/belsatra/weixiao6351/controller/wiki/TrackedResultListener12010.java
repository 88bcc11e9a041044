/*
 * Records usage event 12010 for each response and delivers the whole object parsed as a
 * ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class TrackedResultListener12010 implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final ResultCallback callback;

    TrackedResultListener12010(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        // The report precedes parsing and does not depend on success. A null response throws at
        // toString once the event is already logged.
        UsageReporter.getInstance().report(12010);
        SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
    }
}
