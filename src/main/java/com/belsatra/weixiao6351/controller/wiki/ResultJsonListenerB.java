/*
 * Parses a non-null JSON reply whole into a ResultEntity and hands it, or null for a missing body,
 * to ForumsController.deliverResult with the stored callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultJsonListenerB implements ResponseListener {
    final ForumsController controller;
    final ResultCallback callback;

    ResultJsonListenerB(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object json) {
        ResultEntity entity = null;
        JSONObject jobject = (JSONObject) json;
        if (jobject != null) {
            // Success is not checked first, so an accepted reply and a rejected one both arrive as
            // a ResultEntity.
            entity = (ResultEntity) JsonUtils.fromJson(jobject.toString(), ResultEntity.class);
        }
        ForumsController.deliverResult(this.callback, entity);
    }
}
