/*
 * Success callback for the request that NewsActionController.favoriteNews starts. It maps the JSON
 * reply to a ResultEntity and passes it, with the caller's callback, to the controller's
 * deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ActionResultSuccessListener implements ResponseListener {
    final NewsActionController actionController;
    final ResultCallback resultCallback;

    ActionResultSuccessListener(NewsActionController actionController, ResultCallback resultCallback) {
        this.actionController = actionController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        // The whole reply is mapped, not an extracted message part, and no status check is made
        // first. A response that is not a JSONObject fails the cast.
        this.actionController.deliverResult(this.resultCallback, (ResultEntity) JsonUtils.fromJson(((JSONObject) obj).toString(), ResultEntity.class));
    }
}
