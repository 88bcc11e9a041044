/*
 * Handles a failed request by reading JSON from CacheManager and letting the owner parse it for
 * the callback. When nothing is cached, or the cache cannot be parsed, the callback gets null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

import org.json.JSONObject;

final class CachedPageErrorListener implements ErrorListener {
	final SchoolCircleApi owner;
	final int page;
	final int pageSize;
	final int cacheTimeout;
	final ResultCallback callback;

	CachedPageErrorListener(SchoolCircleApi owner, int page, int pageSize,
			int cacheTimeout, ResultCallback resultCallback) {
		this.owner = owner;
		this.page = page;
		this.pageSize = pageSize;
		this.cacheTimeout = cacheTimeout;
		this.callback = resultCallback;
	}

	// On a failed request, fall back to the cached JSON if there is any
	@Override
	public final void onErrorResponse(VolleyError error) {
		// The key is page / pageSize with integer division, so page 40 and pageSize 20 give 2.
		// pageSize must be nonzero, because integer division by zero throws.
		String jsonCache = CacheManager.getInstance().loadJson(
				this.page / this.pageSize, this.cacheTimeout);
		if (StringUtils.isEmpty(jsonCache)) {
			this.owner.deliverResult(this.callback, null);
			return;
		}
		// Any exception from building the JSONObject or from parseCircleResponse is caught and
		// turned into a null result.
		try {
			this.owner.parseCircleResponse(new JSONObject(jsonCache),
					callback);
		} catch (Exception e) {
			this.owner.deliverResult(this.callback, null);
		}
	}
}
