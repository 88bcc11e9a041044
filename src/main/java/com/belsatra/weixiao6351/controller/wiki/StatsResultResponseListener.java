/*
 * Reports a fixed usage event for every response, then parses the whole JSON body as a
 * ResultEntity and delivers it, with no success check.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class StatsResultResponseListener implements ResponseListener  {
	final SchoolCircleApi owner;
	final ResultCallback callback;

	StatsResultResponseListener(SchoolCircleApi owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
        JSONObject jsonResponse = (JSONObject) response;
        // The event is reported before parsing, so it is counted even when the body holds a
        // failure result.
        UsageReporter.getInstance().report(12015);
        this.owner.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(jsonResponse.toString(), ResultEntity.class));
    }
}
