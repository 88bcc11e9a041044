/*
 * On request failure, loads cached JSON with page / pageSize and a value derived from a long, then
 * has the owner parse it, or delivers null when nothing usable is found.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

import org.json.JSONObject;

final class CachedTimedErrorListener implements ErrorListener {
	final SchoolCircleApi owner;
	final int page;
	final int pageSize;
	final long timeMillis;
	final ResultCallback callback;

	CachedTimedErrorListener(SchoolCircleApi owner, int i, int i2,
			long j, ResultCallback callback) {
		this.owner = owner;
		this.page = i;
		this.pageSize = i2;
		this.timeMillis = j;
		this.callback = callback;
	}

	// On a failed request, fall back to the cached JSON if there is any
	@Override
	public final void onErrorResponse(VolleyError error) {
		// For example, page 10, pageSize 5 and timeMillis 0 call loadJson(2, 20000). pageSize must
		// not be zero, or the division throws.
		String jsonCache = CacheManager.getInstance().loadJson(
				this.page / this.pageSize,
				((int) this.timeMillis) + 20000);
		if (StringUtils.isEmpty(jsonCache)) {
			this.owner.deliverResult(this.callback, null);
			return;
		}
		// Malformed cached text or a failure inside parseCircleResponse ends with null delivered
		// instead of an exception escaping.
		try {
			this.owner.parseCircleResponse(new JSONObject(jsonCache),
					this.callback);
		} catch (Exception e) {
			this.owner.deliverResult(this.callback, null);
		}
	}
}
