/*
 * Parses a reply into a ResultEntity and passes it to the stored ResultCallback via
 * AccountController.deliverResult, with null standing in when no body arrives.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class NullableResultResponseListener implements ResponseListener {
    private final ResultCallback callback;

    NullableResultResponseListener(AccountController accountController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A null body is passed on as null, the same value the error listeners send, so the
        // callback sees one failure signal for both cases.
        if (jSONObject != null) {
            // The whole reply text is mapped onto ResultEntity, not just a message part of it.
            AccountController.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(jSONObject.toString(), ResultEntity.class));
        } else {
            AccountController.deliverResult(this.callback, null);
        }
    }
}
