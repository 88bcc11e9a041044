/*
 * Handles a successful event-list response. It caches the raw JSON under the mode's value from
 * toApiType, parses it with parseEventList, and delivers the list, or null when the response is
 * null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.EventEntity;

import java.util.ArrayList;

import org.json.JSONObject;

final class EventListResponseListener implements ResponseListener {

    private final EventController controller;
	/**
	 * Holds the request offset, because loadEventList passes offset into this constructor's type
	 * parameter.
	 */
	private final int type;
	private final int mode;
	private final ResultCallback listener;

	EventListResponseListener(EventController controller, int mode, int type, ResultCallback listener) {
		this.controller = controller;
		this.mode = mode;
        this.type = type;
		this.listener = listener;
	}

	@Override
    public final void onResponse(Object response) {
        ArrayList<EventEntity> result = null;
        final JSONObject jsonObj = (JSONObject) response;
        if (jsonObj != null) {
			CacheManager.getInstance().saveJson(jsonObj.toString(), 
					EventController.toApiType(mode), (type == 0) ? 0 : 1);
			result = controller.parseEventList(jsonObj);
        }
		EventController.deliverResult(listener, result);
    }
}
