/*
 * Reports request failure as null: onErrorResponse ignores the VolleyError and calls
 * GrowthController.deliverResult with the stored callback and a null result.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class SpaceListErrorListener implements ErrorListener {

	final ResultCallback callback;
	final GrowthController controller;

	SpaceListErrorListener(GrowthController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		GrowthController.deliverResult(callback, null);
	}
}
