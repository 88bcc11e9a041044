/*
 * Parses the raw response string as a ResultEntity and delivers it through the owner.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

 final class ResultStringListener implements StringCallback {
 final SchoolCircleApi owner;
 final ResultCallback callback;

	ResultStringListener(SchoolCircleApi owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onResult(String response) {
        // The string is parsed without any null or success check beforehand.
        this.owner.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(response, ResultEntity.class));
    }
}
