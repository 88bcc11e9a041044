/*
 * Handles the result of a wiki detail action. It first hides the detail screen's loading state,
 * then toasts either the server message or a network error.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class WikiDetailActionCallback implements ResultCallback {
	final WikiDetailActivity activity;

	WikiDetailActionCallback(WikiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		WikiDetailActivity.hideLoading(activity);
		// A null result means the request failed. Otherwise the ResultEntity message is shown
		// whether or not the action succeeded, and usage event 6010 is reported only when isResult
		// is true.
		if(result != null) {
			ResultEntity resultEntity = (ResultEntity)result;
			ToastUtils.showToast(resultEntity.getMessage());
			if(resultEntity.isResult()) {
                UsageReporter.getInstance().report(6010);
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
