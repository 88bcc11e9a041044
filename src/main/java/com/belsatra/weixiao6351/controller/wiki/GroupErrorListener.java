/*
 * Passes null to the caller's callback through ClassController.deliverResult when a group request
 * fails on the network. The controller is stored but never read here.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/***
 * 群错误的监听
 *
 */
 final class GroupErrorListener implements ErrorListener {

	final ClassController dispatcher;

	final ResultCallback callback;

	 GroupErrorListener(ClassController controller, ResultCallback callback) {
		this.dispatcher = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ClassController.deliverResult(callback, null);
	}
}
