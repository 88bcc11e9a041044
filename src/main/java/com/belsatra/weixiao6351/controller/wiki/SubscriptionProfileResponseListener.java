/*
 * Turns a JSONObject network response into a typed result for a ResultCallback. The success test,
 * the extraction of the message part and the delivery all go through static helpers of
 * LastReadManager, so the stored repository is not consulted by this code.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionProfileEntity;

import org.json.JSONObject;

/**
 * 加载订阅号资料有网络返回的监听者
 */
final class SubscriptionProfileResponseListener implements ResponseListener {
    final LastReadManager repository;
    final ResultCallback callback;

    SubscriptionProfileResponseListener(LastReadManager receiver, ResultCallback callback) {
        this.repository = receiver;
        this.callback = callback;
    }

    /**
     * A success body gives a SubscriptionProfileEntity, a failure body a ResultEntity, and a null
     * body gives null.
     */
    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        if (object != null) {
            // isSuccess and getMessage both take the serialized body string rather than the
            // JSONObject.
            if (LastReadManager.isSuccess(object.toString())) {
                // Only the message part, taken out by getMessage, is parsed into the profile,
                // whereas the failure branch parses the whole body. A parse exception here is not
                // caught and leaves onResponse.
                SubscriptionProfileEntity entity = (SubscriptionProfileEntity)
                        JsonUtils.fromJson(LastReadManager.getMessage(object.toString()),
                                SubscriptionProfileEntity.class);
                LastReadManager.deliverResult(this.callback, entity);
            } else {
                ResultEntity result = (ResultEntity) JsonUtils.fromJson(object.toString(),
                        ResultEntity.class);
                LastReadManager.deliverResult(this.callback, result);
            }
        } else {
            LastReadManager.deliverResult(this.callback, null);
        }
    }
}
