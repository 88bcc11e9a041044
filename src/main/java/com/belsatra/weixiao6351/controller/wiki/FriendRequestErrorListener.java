/*
 * On a network error for an add-friend request without a note, passes null to the caller's
 * callback through ContactsController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/***
 * 朋友请求错误的监听
 *
 */
 final class FriendRequestErrorListener implements ErrorListener {

	final ContactsController controller;

	final ResultCallback callback;

	FriendRequestErrorListener(ContactsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ContactsController.deliverResult(callback, null);
	}
}
