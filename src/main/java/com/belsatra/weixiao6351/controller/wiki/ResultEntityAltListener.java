/*
 * Maps every reply, success or not, to a ResultEntity and hands it to the callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultEntityAltListener implements ResponseListener {
    final ClassController owner;
    final ResultCallback callback;

    ResultEntityAltListener(ClassController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final Object response) {
        final JSONObject jObj = (JSONObject) response;
        try {
            final ResultEntity resultEntity = JsonUtils.fromJson(jObj.toString(), ResultEntity.class);
            ClassController.deliverResult(this.callback, resultEntity);
        } catch (Exception e) {
            // If mapping or delivery throws, only the trace is printed, and the callback is never
            // called for this request.
            e.printStackTrace();
        }
    }
}
