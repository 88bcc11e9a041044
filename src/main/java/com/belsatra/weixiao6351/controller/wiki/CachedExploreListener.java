/*
 * Handles a failed explore-module request by falling back to the copy that ChatListListener cached
 * under type 25 at index 0. That copy is parsed through ModuleManager.parseExploreModules. When no
 * copy exists or it is not valid JSON, the callback receives null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

final class CachedExploreListener implements ErrorListener {
    final ModuleManager manager;
    final ResultCallback callback;

    CachedExploreListener(ModuleManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String json = CacheManager.getInstance().loadJson(0, 25);
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                manager.parseExploreModules(jsonObject, callback);
            } catch (JSONException e) {
                manager.deliverResult(callback, null);
            }
        } else {
            manager.deliverResult(callback, null);
        }
    }
}
