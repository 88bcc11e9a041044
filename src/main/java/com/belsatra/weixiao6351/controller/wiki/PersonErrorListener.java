/*
 * On a network error for a personal information request, passes null to the callback through
 * ClassController.deliverResult, ignoring the error's details.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/***
 * 个人信息错误的监听
 *
 */
 final class PersonErrorListener implements ErrorListener {

	final ClassController dispatcher;

	final ResultCallback callback;

	 PersonErrorListener(ClassController controller, ResultCallback callback) {
		this.dispatcher = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ClassController.deliverResult(callback, null);
	}
}
