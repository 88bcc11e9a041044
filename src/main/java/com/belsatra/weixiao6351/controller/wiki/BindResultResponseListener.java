/*
 * Maps a bind response body onto a BindResultEntity and hands it, with the stored ResultCallback,
 * to AccountController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.BindResultEntity;

import org.json.JSONObject;

final class BindResultResponseListener implements ResponseListener {
    private final ResultCallback callback;

    BindResultResponseListener(AccountController accountController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A null body goes on as a null result, the same value the error listeners in this package
        // send, so the callback cannot tell an empty reply from a failed request.
        if (jSONObject != null) {
            // The whole JSON text is mapped, not a message part of it, so BindResultEntity must
            // match the top-level fields of the reply.
            AccountController.deliverResult(this.callback, (BindResultEntity) JsonUtils.fromJson(jSONObject.toString(), BindResultEntity.class));
        } else {
            AccountController.deliverResult(this.callback, null);
        }
    }
}
