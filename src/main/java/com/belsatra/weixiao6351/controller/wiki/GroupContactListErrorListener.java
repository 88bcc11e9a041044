/*
 * Used by the ContactsController.loadContactList search. On a network error it hands null, not an
 * empty list, to the caller's callback through ContactsController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/***
 * 群里联系人的错误监听器
 *
 */
 final class GroupContactListErrorListener implements ErrorListener {

	final ContactsController controller;

	final ResultCallback callback;

	 GroupContactListErrorListener(ContactsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ContactsController.deliverResult(callback, null);
	}
}
