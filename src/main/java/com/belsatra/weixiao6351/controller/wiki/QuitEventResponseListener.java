/*
 * Handles a quit response by logging the raw JSON and deserializing the whole response into a
 * ResultEntity for the callback. The callback gets null when the response is null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class QuitEventResponseListener implements ResponseListener {

    private final EventController controller;
	private final ResultCallback listener;

	QuitEventResponseListener(EventController controller, ResultCallback listener) {
		this.controller = controller;
		this.listener = listener;
	}

	@Override
    public final void onResponse(Object response) {
        ResultEntity result = null;
        final JSONObject jsonObj = (JSONObject) response;
        if (jsonObj != null) {
        	LogUtils.d("EventController", " [ join event " + jsonObj.toString() + " ]");
    		try {
    			// The whole response is deserialized, not its message field, and isSuccess is not
    			// consulted. A deserialization exception is printed, and the null result is still
    			// delivered below.
    			result = JsonUtils.fromJson(jsonObj.toString(), ResultEntity.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		EventController.deliverResult(listener, result);
    }
}
