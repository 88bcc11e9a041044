/*
 * Handles the circle list response by writing the raw JSON to CacheManager before parsing it.
 * Because the cache write comes first, the response is stored even if parseCircleResponse later
 * throws.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

/**
 * Saves the raw circle list under pageIndex plus 20000 (page 3 gives key 20003), then hands it to
 * parseCircleResponse.
 */
final class CacheStoringListener implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final int cacheFlag;
    final ResultCallback callback;
    final int pageIndex;

    CacheStoringListener(final SchoolCircleApi api, final int pageIndex, final int cacheFlag, final ResultCallback callback) {
        this.api = api;
        this.pageIndex = pageIndex;
        this.cacheFlag = cacheFlag;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        // Any positive cacheFlag is stored as 1, and zero or a negative value as 0. For example, 5
        // gives 1 and -2 gives 0.
        CacheManager.getInstance().saveJson(jsonObject.toString(), pageIndex + 20000, (cacheFlag > 0) ? 1 : 0);
        SchoolCircleApi.parseCircleResponse(jsonObject, this.callback);
    }
}
