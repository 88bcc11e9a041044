/*
 * Writes each JSON response to CacheManager under the given key, then passes the same object to
 * the owner's parseCircleResponse for the callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class CacheSaveResponseListener implements ResponseListener {
    final SchoolCircleApi owner;
    final int cacheKey;
    final int cacheFlags;
    final ResultCallback callback;

    CacheSaveResponseListener(SchoolCircleApi owner, int i, int i2, ResultCallback callback) {
        this.owner = owner;
        this.cacheKey = i;
        this.cacheFlags = i2;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // A positive cacheFlags is sent as 1, and zero or a negative value as 0 (3 gives 1, -1
        // gives 0). Saving comes before parsing, so the cache is written whatever parsing does.
        CacheManager.getInstance().saveJson(jsonObject.toString(), this.cacheKey, (this.cacheFlags > 0 ? 1 : 0));
        this.owner.parseCircleResponse(jsonObject, this.callback);
    }
}
