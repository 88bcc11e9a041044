/*
 * Counts usage event 12004 for each response received, then delivers the response parsed as a
 * ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class TrackedResultListener12004 implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final ResultCallback callback;

    TrackedResultListener12004(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        // Reporting comes first, regardless of the reply's outcome. The object must not be null,
        // since toString is called on it after the report.
        UsageReporter.getInstance().report(12004);
        SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
    }
}
