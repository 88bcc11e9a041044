/*
 * Converts any non-null JSON reply into a ResultEntity, whatever its success flag, and passes it,
 * or null, to ForumsController.deliverResult with the stored callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultJsonListener implements ResponseListener {
    final ForumsController controller;
    final ResultCallback callback;

    ResultJsonListener(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object json) {
        ResultEntity entity = null;
        JSONObject jobject = (JSONObject) json;
        if (jobject != null) {
            // There is no isSuccess check here: accepted and rejected replies both become a
            // ResultEntity, so the callback has to judge success from the entity.
            entity = (ResultEntity) JsonUtils.fromJson(jobject.toString(), ResultEntity.class);
        }
        ForumsController.deliverResult(this.callback, entity);
    }
}
