/*
 * Handles a successful Volley response by turning it back into JSON text and parsing that into a
 * ResultEntity, which is then handed to the stored callback through EduinManager.deliverResult.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultResponseCallback implements ResponseListener {

    final EduinManager host;
    final ResultCallback callback;

    ResultResponseCallback(EduinManager host, ResultCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast requires the response to be a JSONObject; any other type throws
        // ClassCastException before the callback is reached.
        ResultEntity responseEntity = (ResultEntity) JsonUtils.fromJson(((JSONObject)response).toString(), ResultEntity.class);
        EduinManager.deliverResult(callback, responseEntity);
    }
}
