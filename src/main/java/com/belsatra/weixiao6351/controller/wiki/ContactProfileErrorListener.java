/*
 * On a network error for a personal profile request, passes null to the caller's callback through
 * ContactsController.deliverResult. The error itself is never inspected, so callers must treat a
 * null result as failure.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/***
 * 联系人个人资料错误监听
 *
 */
 final class ContactProfileErrorListener implements ErrorListener {

	final ContactsController controller;

	final ResultCallback callback;

	 ContactProfileErrorListener(ContactsController controller,
			 ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ContactsController.deliverResult(callback, null);
	}
}
