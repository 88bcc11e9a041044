/*
 * Handles a failed event-detail request by reading the detail cached for this event id. It parses
 * that detail with EventController.parseEvent and delivers it. The callback receives null when no
 * cache entry exists or the cached text cannot be parsed.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.model.jentity.EventEntity;

import org.json.JSONObject;

// Falls back to the cached event detail when the request fails
final class EventErrorListener implements ErrorListener {

    private final EventController controller;
	private final int eventId;
	private final ResultCallback listener;

	EventErrorListener(EventController controller, int eventId, ResultCallback listener) {
		this.controller = controller;
		this.eventId = eventId;
		this.listener = listener;
	}

	@Override
    public final void onErrorResponse(VolleyError error) {
        EventEntity result = null;
        // Reads with the same values EventResponseListener saves under: 3, 0 and the event id.
        final String response = CacheManager.getInstance().loadJsonDetail(0, 3, eventId);
        if (!StringUtils.isEmpty(response)) {
        	try {
        		// Malformed cached JSON throws here; the exception is printed and result stays
        		// null for delivery.
        		result = EventController.parseEvent(new JSONObject(response));
			} catch (Exception e) {
				e.printStackTrace();
			}
            EventController.deliverResult(listener, result);
        } else {
        	EventController.deliverResult(listener, null);
        }
    }
}
