/*
 * Works the same as CachedTimedErrorListener: it reads cached JSON when the request fails, parses
 * it through the owner, and falls back to null when there is none.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

import org.json.JSONObject;

final class CachedTimedErrorListenerB implements ErrorListener {
	final SchoolCircleApi owner;
	final int page;
	final int pageSize;
	final long timeMillis;
	final ResultCallback callback;

	CachedTimedErrorListenerB(SchoolCircleApi owner, int page, int pageSize,
			long timeMillis, ResultCallback callback) {
		this.owner = owner;
		this.page = page;
		this.pageSize = pageSize;
		this.timeMillis = timeMillis;
		this.callback = callback;
	}

	// On a failed request, fall back to the cached JSON if there is any
	@Override
	public final void onErrorResponse(VolleyError error) {
		// The first argument uses integer division and the second narrows timeMillis to int before
		// adding 20000. Page 7 with pageSize 3 and timeMillis 50 gives loadJson(2, 20050).
		String jsonCache = CacheManager.getInstance().loadJson(
				this.page / this.pageSize,
				(int) this.timeMillis + 20000);
		if (StringUtils.isEmpty(jsonCache)) {
			this.owner.deliverResult(this.callback, null);
			return;
		}
		// If the cached string is not valid JSON, or parsing throws, the callback receives null.
		try {
			this.owner.parseCircleResponse(new JSONObject(jsonCache),
					this.callback);
		} catch (Exception e) {
			this.owner.deliverResult(this.callback, null);
		}
	}
}
