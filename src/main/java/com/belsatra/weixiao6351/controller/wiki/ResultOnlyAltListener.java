/*
 * Maps every reply to a ResultEntity with no success check and delivers it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultOnlyAltListener implements ResponseListener {
    final ClassController owner;
    final ResultCallback callback;

    ResultOnlyAltListener(ClassController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final Object response) {
        final JSONObject jObj = (JSONObject) response;

        // There is no try block. An exception from mapping propagates out of onResponse before
        // deliverResult runs.
        final ResultEntity resultEntity = JsonUtils.fromJson(jObj.toString(), ResultEntity.class);
        ClassController.deliverResult(this.callback, resultEntity);
    }
}
