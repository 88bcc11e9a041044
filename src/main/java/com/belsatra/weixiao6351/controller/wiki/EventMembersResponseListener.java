/*
 * Handles a successful member request. It caches the raw JSON and delivers the members parsed by
 * EventController.parseMembers, or null when the response is null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.EventMemberEntity;

import java.util.ArrayList;

import org.json.JSONObject;

final class EventMembersResponseListener implements ResponseListener {

    private final EventController controller;
    /**
     * EventController.loadEventMembers passes the request offset into this slot, so type is zero
     * only for offset zero.
     */
    private final int type;
    /**
     * EventController.loadEventMembers passes the event id into this slot.
     */
    private final int page;
    private final ResultCallback listener;

    EventMembersResponseListener(EventController controller, int type, int page, ResultCallback listener) {
        this.controller = controller;
        this.type = type;
        this.page = page;
        this.listener = listener;
    }

	@Override
    public final void onResponse(Object response) {
        ArrayList<EventMemberEntity> result = null;
        final JSONObject jsonObj = (JSONObject) response;
        if (jsonObj != null) {
			// The raw JSON is stored before parsing; the third argument is 0 for offset 0 and 1
			// for any other offset.
			CacheManager.getInstance().saveJsonDetail(jsonObj.toString(), 9, (type == 0) ? 0 : 1, page);
			result = controller.parseMembers(jsonObj);
        }
        EventController.deliverResult(listener, result);
    }
}
