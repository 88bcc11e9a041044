/*
 * Handles a successful event-detail response. It caches the raw JSON keyed by the event id, then
 * delivers the event parsed by EventController.parseEvent. The callback gets null when the
 * response is null or does not parse.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.EventEntity;

import org.json.JSONObject;

final class EventResponseListener implements ResponseListener {

    private final EventController controller;
	private final int eventId;
	private final ResultCallback listener;

	EventResponseListener(EventController controller, final int eventId, ResultCallback listener) {
		this.controller = controller;
		this.eventId = eventId;
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		EventEntity event = null;
		final JSONObject jsonObj = (JSONObject) response;
		if (jsonObj != null) {
			// Saved with 3, 0 and the event id, the same values EventErrorListener reads back.
			CacheManager.getInstance().saveJsonDetail(jsonObj.toString(), 3, 0, eventId);
			event = EventController.parseEvent(jsonObj);
		}
		EventController.deliverResult(listener, event);
	}
}
