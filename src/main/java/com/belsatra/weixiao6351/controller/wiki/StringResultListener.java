/*
 * Receives a raw string result, counts it as usage event 12013, and then parses it into a
 * ResultEntity for the caller.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class StringResultListener implements StringCallback {
    final SchoolCircleApi api;
    final ResultCallback callback;

    StringResultListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResult(final String s) {
        // The report happens before parsing, so each delivered result is counted even if its
        // content signals failure.
        UsageReporter.getInstance().report(12013);
        SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(s, ResultEntity.class));
    }

    /**
     * Nothing needs to happen when the request starts; the callback is notified only once the
     * string arrives.
     */
    @Override
    public final void onStart() {
    }
}
