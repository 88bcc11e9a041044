/*
 * Each result string triggers a usage report and is then parsed as a ResultEntity for the
 * callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class StatsResultStringListener implements StringCallback {
	final SchoolCircleApi owner;
	final ResultCallback callback;

	StatsResultStringListener(SchoolCircleApi owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onResult(String response) {
        // The report happens before parsing, so it is sent whatever the string contains.
        UsageReporter.getInstance().report(12014);
        this.owner.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(response, ResultEntity.class));
    }
}
