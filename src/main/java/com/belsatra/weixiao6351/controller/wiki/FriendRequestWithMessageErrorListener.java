/*
 * On a network error for an add-friend request that carries a note, passes null to the caller's
 * callback through ContactsController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * 带备注的好友请求错误监听
 *
 */
final class FriendRequestWithMessageErrorListener implements ErrorListener {

	final ContactsController controller;

	final ResultCallback callback;

	FriendRequestWithMessageErrorListener(ContactsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ContactsController.deliverResult(callback, null);
	}
}
