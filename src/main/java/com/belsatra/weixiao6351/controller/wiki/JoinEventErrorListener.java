/*
 * Reports a failed join request by delivering null to the callback, with no cache fallback, so a
 * null result is how the caller sees the failure.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class JoinEventErrorListener implements ErrorListener {
	private final EventController controller;
	private final ResultCallback listener;

	JoinEventErrorListener(EventController controller, ResultCallback listener) {
		this.controller = controller;
		this.listener = listener;
	}

	@Override
    public final void onErrorResponse(VolleyError error) {
		EventController.deliverResult(listener, null);
    }
}
