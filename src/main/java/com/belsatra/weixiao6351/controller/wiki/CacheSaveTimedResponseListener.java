/*
 * Follows the same save-then-parse flow as the keyed listener, but the cache key is derived from a
 * long value offset by 20000.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class CacheSaveTimedResponseListener implements ResponseListener {
	final SchoolCircleApi owner;
	final long timeMillis;
	final int cacheFlags;
	final ResultCallback callback;

	CacheSaveTimedResponseListener(SchoolCircleApi owner, long j,
			int i, ResultCallback callback) {
		this.owner = owner;
		this.timeMillis = j;
		this.cacheFlags = i;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		// The long is narrowed to int before 20000 is added, so 5 gives key 20005. The flag
		// becomes 1 when cacheFlags is positive and 0 otherwise.
		CacheManager.getInstance().saveJson(jsonObject.toString(),
				((int) this.timeMillis) + 20000,
				(this.cacheFlags > 0 ? 1 : 0));
		this.owner.parseCircleResponse(jsonObject, this.callback);
	}
}
