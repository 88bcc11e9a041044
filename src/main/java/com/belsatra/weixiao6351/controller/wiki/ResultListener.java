/*
 * Handles a successful ModuleManager.fetchResult reply. The whole reply is parsed as a
 * ResultEntity with no success check, so the caller reads the status itself. A null reply calls
 * the callback directly with null, skipping deliverResult, as CallbackErrorListener2 also does on
 * errors.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultListener implements ResponseListener {
    final ModuleManager manager;
    final ResultCallback callback;

    ResultListener(ModuleManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        if (json != null) {
            ResultEntity result = JsonUtils.fromJson(json.toString(), ResultEntity.class);
            manager.deliverResult(callback, result);
        } else {
            callback.onResult(null);
        }
    }
}
