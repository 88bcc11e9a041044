/*
 * Reports any answer to the loadByNamePair request as a ResultEntity parsed from the whole JSON,
 * with no status check, so success and failure share one shape.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultEntityListener5
        implements
        ResponseListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in loadByNamePair
     */
    final ResultCallback callback;

    ResultEntityListener5(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onResponse(Object response) {
        Class resultEntity = ResultEntity.class;
        String message = ((JSONObject) response).toString();
        // The caller must read the ResultEntity fields itself to tell success from failure.
        AccountController.deliverResult(callback, JsonUtils.fromJson(message, resultEntity));
    }
}
