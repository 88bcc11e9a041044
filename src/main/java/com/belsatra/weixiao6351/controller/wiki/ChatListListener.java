/*
 * Handles the module reply for ModuleManager.fetchChatList. A successful reply is first cached,
 * then parsed into grouped explore modules. An unsuccessful reply is returned as a ResultEntity,
 * and a null reply as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ChatListListener implements ResponseListener {
    final ModuleManager manager;
    final ResultCallback callback;

    ChatListListener(ModuleManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        if (jsonObject != null) {
            if (manager.isSuccess(jsonObject.toString())) {
                // Mode 0 clears every earlier type-25 row and writes at index 0, the only place
                // CachedExploreListener reads when a later request fails.
                CacheManager.getInstance().saveJson(jsonObject.toString(), 25, 0);
                manager.parseExploreModules(jsonObject, callback);
            } else {
                ResultEntity result = JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class);
                manager.deliverResult(callback, result);
            }
        } else {
            manager.deliverResult(callback, null);
        }
    }
}
