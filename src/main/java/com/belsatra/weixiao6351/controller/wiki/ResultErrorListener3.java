/*
 * Turns a failed request into a null result: onErrorResponse ignores the VolleyError and calls
 * GrowthController.deliverResult with the stored callback and null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ResultErrorListener3 implements ErrorListener {

	final ResultCallback callback;
	final GrowthController controller;

	ResultErrorListener3(GrowthController controller, ResultCallback cb) {
		this.controller = controller;
		callback = cb;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		GrowthController.deliverResult(callback, null);
	}
}
