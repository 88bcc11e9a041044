/*
 * Parses the reply into a ResultEntity and delivers it to the stored ResultCallback through
 * AccountController.deliverResult; with no body, null is delivered instead.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class NullableResultResponseListener5 implements ResponseListener {
    private final ResultCallback callback;

    NullableResultResponseListener5(AccountController accountController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A missing body leads to null, the same result the error listeners give, so the callback
        // has one failure value to check.
        if (jSONObject != null) {
            // ResultEntity is filled from the top-level fields of the full JSON text.
            AccountController.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(jSONObject.toString(), ResultEntity.class));
        } else {
            AccountController.deliverResult(this.callback, null);
        }
    }
}
