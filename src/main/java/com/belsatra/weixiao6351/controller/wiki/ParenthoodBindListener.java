/*
 * Success half of ParenthoodController.bindParenthood, paired with ParenthoodErrorListener. Unlike
 * the QR lookup, it checks no success flag and hands the whole body to the caller as a
 * ResultEntity through the controller's static deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * Delivers the answer to a parent-child bind as a ResultEntity whatever its outcome, or null when
 * no body came.
 */
final class ParenthoodBindListener implements ResponseListener {
    final ParenthoodController controller;
    final ResultCallback callback;

    ParenthoodBindListener(ParenthoodController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // A null body short-circuits to null, so fromJson is never given a missing reply.
        ParenthoodController.deliverResult(callback,
                json == null ? null : JsonUtils.fromJson(json.toString(), ResultEntity.class));
    }
}
