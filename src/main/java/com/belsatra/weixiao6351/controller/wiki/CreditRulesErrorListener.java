/*
 * On a network error while loading credit rules, passes null to the caller's callback through
 * CreditsController.deliverResult. The error is not inspected, so null is the only failure signal
 * the caller sees.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/***
 * 积分规则的错误监听
 *
 */
 final class CreditRulesErrorListener implements ErrorListener {

	final CreditsController controller;

	final ResultCallback callback;

	CreditRulesErrorListener(CreditsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		CreditsController.deliverResult(callback, null);
	}
}
