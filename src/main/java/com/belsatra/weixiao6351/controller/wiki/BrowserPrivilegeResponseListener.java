/*
 * Turns a JSON response into a callback result: when the owner judges the response a success, it
 * reports a usage event and delivers the extracted message parsed as a BrowserPrivilegeEntity;
 * otherwise it delivers the whole body parsed as a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.BrowserPrivilegeEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class BrowserPrivilegeResponseListener implements ResponseListener {
	 final SchoolCircleApi owner;
	 final ResultCallback callback;

	BrowserPrivilegeResponseListener(SchoolCircleApi owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
        JSONObject jsonResponse = (JSONObject) response;
        if (this.owner.isSuccess(jsonResponse.toString())) {
            // The usage event is reported only on the success branch, and before the result is
            // delivered.
            UsageReporter.getInstance().report(12016);
            // Only the string that getMessage extracts is parsed here, not the full response body.
            this.owner.deliverResult(this.callback, (BrowserPrivilegeEntity) JsonUtils.fromJson(this.owner.getMessage(jsonResponse.toString()), BrowserPrivilegeEntity.class));
        } else {
            this.owner.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(jsonResponse.toString(), ResultEntity.class));
        }
    }
}
