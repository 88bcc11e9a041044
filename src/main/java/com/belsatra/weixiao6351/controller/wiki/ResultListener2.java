/*
 * Reports the answer to the loadByKey request as a ResultEntity parsed from the whole JSON, with
 * no status check. Its pair, EmptyErrorListener, reports null on a network error.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultListener2
        implements
        ResponseListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in loadByKey(String liberaryKey, ResultCallback callback)
     */
    final ResultCallback callback;

    ResultListener2(AccountController accountControllerInstance, ResultCallback callback) {
        controller = accountControllerInstance;
        this.callback = callback;
    }

    /**
     * onResponse(JSONObject response)
     */
    @Override
    public void onResponse(Object paramObject) {
        // Success and failure answers both become a ResultEntity, so the caller has to check its
        // fields to learn which one it got.
        Class resultEntity = ResultEntity.class;
        AccountController.deliverResult(
                this.callback,
                JsonUtils.fromJson(
                        ((JSONObject)paramObject).toString(),
                        resultEntity)
        );
    }
}
