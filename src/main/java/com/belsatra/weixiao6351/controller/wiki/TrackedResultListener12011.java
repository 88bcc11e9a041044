/*
 * Records usage event 12011 and delivers a ResultEntity when a response object exists. A null
 * response delivers null without any report.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class TrackedResultListener12011 implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final ResultCallback callback;

    TrackedResultListener12011(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        // The null check comes before the report, so event 12011 counts only responses that
        // actually arrived, successful or not.
        if (jsonObject != null) {
            UsageReporter.getInstance().report(12011);
            SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
            return;
        }
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
