/*
 * Handles a failed member-page request by reading the cached member JSON for the same event and
 * page. That JSON is parsed with EventController.parseMembers and the result is delivered. The
 * callback is invoked once per failure, with null when nothing is cached or parsing fails.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.model.jentity.EventMemberEntity;

import java.util.ArrayList;

import org.json.JSONObject;

// Falls back to the cached member page when the request fails
final class EventMembersErrorListener implements ErrorListener {

    private final EventController controller;
    private final int offset;
    private final int pageSize;
	private final int eventId;
	private final ResultCallback listener;

	EventMembersErrorListener(EventController controller, int offset, int pageSize, int eventId, ResultCallback listener) {
		this.controller = controller;
		this.offset = offset;
		this.pageSize = pageSize;
		this.eventId = eventId;
		this.listener = listener;
	}

	@Override
    public final void onErrorResponse(VolleyError error) {
        ArrayList<EventMemberEntity> result = null;
        // The page index is offset divided by pageSize, so offset 20 with pageSize 10 reads page
        // 2; a zero pageSize throws ArithmeticException before the cache is touched.
        final String response = CacheManager.getInstance().loadJsonDetail(offset / pageSize, 9, eventId);
        if (!StringUtils.isEmpty(response)) {
        	try {
        		// An exception from malformed cached JSON is printed and leaves result null, which
        		// is still delivered.
        		result = controller.parseMembers(new JSONObject(response));
			} catch (Exception e) {
				e.printStackTrace();
			}
            EventController.deliverResult(listener, result);
        } else {
        	EventController.deliverResult(listener, null);
        }
    }
}
