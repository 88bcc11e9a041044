/*
 * Parses every reply straight into a ResultEntity and delivers it to the stored ResultCallback
 * through AccountController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultDirectResponseListener implements ResponseListener {
    private final ResultCallback callback;

    ResultDirectResponseListener(AccountController accountController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        // The response must be a non-null JSONObject: it is cast and its toString called with no
        // check, and the whole text is mapped onto ResultEntity.
        AccountController.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(((JSONObject) obj).toString(), ResultEntity.class));
    }
}
