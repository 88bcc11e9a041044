/*
 * Answers a failed event-list request with the cached list for the same page and list mode.
 * getCachedEvents returns null when nothing usable is cached, and that null is delivered.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class EventListCacheFallbackListener implements ErrorListener {
	
	private final EventController controller;
	private final ResultCallback listener;
	private final int offset;
	private final int pageSize;
	/**
	 * Holds the list mode, which loadEventList passes in this position.
	 */
	private final int type;
	
	EventListCacheFallbackListener(EventController controller, ResultCallback listener, int offset, int pageSize, int type) {
		this.controller = controller;
		this.listener = listener;
		this.offset = offset;
		this.pageSize = pageSize;
		this.type = type;
	}

	@Override
    public final void onErrorResponse(VolleyError error) {
		// The page index is offset divided by pageSize, for example offset 30 with pageSize 10
		// gives page 3; pageSize must be nonzero.
		EventController.deliverResult(listener, controller.getCachedEvents(offset / pageSize, type));
    }
}
