/*
 * On a network error while removing a friend, passes null to the caller's callback through
 * ContactsController.deliverResult, without inspecting the error.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/***
 * 删除好友错误监听
 *
 */
 final class FriendRemoveErrorListener implements ErrorListener {

	final ContactsController controller;

	final ResultCallback callback;

	 FriendRemoveErrorListener(ContactsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ContactsController.deliverResult(callback, null);
	}
	
}
