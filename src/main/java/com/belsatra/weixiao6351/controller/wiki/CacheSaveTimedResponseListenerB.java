/*
 * Behaves exactly like CacheSaveTimedResponseListener: it caches the response JSON, then lets the
 * owner parse it for the callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class CacheSaveTimedResponseListenerB implements ResponseListener {
	final SchoolCircleApi owner;
	final long timeMillis;
	final int cacheFlags;
	final ResultCallback callback;

	CacheSaveTimedResponseListenerB(SchoolCircleApi owner, long timeMillis,
			int cacheFlags, ResultCallback callback) {
		this.owner = owner;
		this.timeMillis = timeMillis;
		this.cacheFlags = cacheFlags;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		// The key is (int) timeMillis + 20000, so a timeMillis of 100 is stored under 20100. The
		// flag passed is 1 for any positive cacheFlags and 0 otherwise.
		CacheManager.getInstance().saveJson(jsonObject.toString(),
				((int) this.timeMillis) + 20000,
				(this.cacheFlags > 0 ? 1 : 0));
		this.owner.parseCircleResponse(jsonObject, this.callback);
	}
}
