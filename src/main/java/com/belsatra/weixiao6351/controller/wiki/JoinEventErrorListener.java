package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.x;

final class JoinEventErrorListener implements x {
	private final EventController controller;
	private final ResultCallback listener;

	JoinEventErrorListener(EventController controller, ResultCallback listener) {
		this.controller = controller;
		this.listener = listener;
	}

	@Override
    public final void a(VolleyError error) {
		EventController.deliverResult(listener, null);
    }
}
