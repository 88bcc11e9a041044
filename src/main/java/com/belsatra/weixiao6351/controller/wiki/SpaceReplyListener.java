/*
 * Turns the reply to a space-reply request into a result for the caller. When GrowthController
 * judges the reply successful, its message part is parsed into a SpaceReplyEntity. Otherwise the
 * whole reply becomes a ResultEntity carrying the server's status. A null reply delivers null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyEntity;

import org.json.JSONObject;

final class SpaceReplyListener implements ResponseListener {
    final GrowthController spaceManager;
    final ResultCallback callback;

    SpaceReplyListener(GrowthController spaceManager, ResultCallback callback) {
        this.spaceManager = spaceManager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        if (json != null) {
            if (spaceManager.isSuccess(json.toString())) {
                // Parses only the part getMessage returns, not the full envelope.
                SpaceReplyEntity reply = JsonUtils.fromJson(spaceManager.getMessage(json.toString()), SpaceReplyEntity.class);
                spaceManager.deliverResult(callback, reply);
            } else {
                ResultEntity result = JsonUtils.fromJson(json.toString(), ResultEntity.class);
                spaceManager.deliverResult(callback, result);
            }
        } else {
            spaceManager.deliverResult(callback, null);
        }
    }
}
