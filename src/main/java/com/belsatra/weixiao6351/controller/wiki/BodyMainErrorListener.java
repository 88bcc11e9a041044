/*
 * Handles a failed request by delivering null: onErrorResponse discards the VolleyError and passes
 * the stored callback and null to GrowthController.deliverResult, so null is the only failure
 * signal.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class BodyMainErrorListener implements ErrorListener {

	final ResultCallback callback;
	final GrowthController controller;

	BodyMainErrorListener(GrowthController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		GrowthController.deliverResult(callback, null);
	}
}
