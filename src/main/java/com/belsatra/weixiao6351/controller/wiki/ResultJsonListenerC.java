/*
 * Turns any non-null JSON reply into a ResultEntity without a success check, and delivers it, or
 * null, through ForumsController.deliverResult with the stored callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultJsonListenerC implements ResponseListener {
    final ForumsController controller;
    final ResultCallback callback;

    ResultJsonListenerC(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object json) {
        ResultEntity entity = null;
        JSONObject jobject = (JSONObject) json;
        if (jobject != null) {
            // The whole body is parsed, so the callback gets a ResultEntity for both accepted and
            // rejected replies and must read the outcome from it.
            entity = (ResultEntity) JsonUtils.fromJson(jobject.toString(), ResultEntity.class);
        }
        ForumsController.deliverResult(this.callback, entity);
    }
}
