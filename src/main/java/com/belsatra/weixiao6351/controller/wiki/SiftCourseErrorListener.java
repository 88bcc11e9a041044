/*
 * Converts a failed request into a null result: onErrorResponse drops the VolleyError and hands
 * the stored callback and null to GrowthController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class SiftCourseErrorListener implements ErrorListener {

	final ResultCallback callback;
	final GrowthController controller;

	SiftCourseErrorListener(GrowthController growthcontroller,
			ResultCallback resultcallback) {
		controller = growthcontroller;
		callback = resultcallback;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyerror) {
		GrowthController.deliverResult(callback, null);
	}
}
