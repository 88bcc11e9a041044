/*
 * Success handler that casts the response to JSONObject, stores its text through CacheManager, and
 * passes the text, not the object, to the callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class CachedStringListener implements ResponseListener {
	final ClassController controller;
	final ResultCallback callback;

	CachedStringListener(ClassController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object result) {
		JSONObject rtn = (JSONObject) result;

		// Saved before the callback runs; the response must be non-null, since toString is called
		// on it directly.
		CacheManager.getInstance().saveJson(rtn.toString(), 8, 0);

		ClassController.deliverResult(this.callback, rtn.toString());
	}
}
