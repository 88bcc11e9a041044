/*
 * On a network error while loading credits, hands null to the caller's callback through
 * CreditsController.deliverResult, without reading the error.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * 积分错误的监听
 *
 */
final class CreditsErrorListener implements ErrorListener {

	final CreditsController controller;

	final ResultCallback callback;

	CreditsErrorListener(CreditsController controller,
			 ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		CreditsController.deliverResult(callback, null);
	}
}
