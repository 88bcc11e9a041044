/*
 * Used by ContactsController.loadGroupContactList. On a network error it passes null to the
 * callback through ContactsController.deliverResult, unlike the empty list that the response
 * listener sends on a failed reply.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * 群联系人错误监听
 *
 */
final class GroupContactErrorListener implements ErrorListener {

	final ContactsController controller;

	final ResultCallback callback;

	GroupContactErrorListener(ContactsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ContactsController.deliverResult(callback, null);
	}
}
