/*
 * Turns a reply carrying a subscription profile into a result. A success reply gives a
 * SubscriptionProfileEntity parsed from the text LastReadManager.getMessage extracts, another
 * reply is parsed whole as a ResultEntity, and a null reply gives null; each is sent through
 * LastReadManager.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionProfileEntity;

import org.json.JSONObject;

/**
 * 解析公众号详细信息返回结果的监听者
 */
final class ProfileResponseListener2 implements ResponseListener {

    final LastReadManager repository;

    final ResultCallback callback;

    ProfileResponseListener2(LastReadManager receiver, ResultCallback callback) {
        this.repository = receiver;
        this.callback = callback;
    }

    /**
     * Callers tell the cases apart by the result's type: a SubscriptionProfileEntity means
     * success, a ResultEntity carries the server's failure reply, and null means no reply object,
     * which is also what ProfileErrorListener2 delivers on a network error.
     */
    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        if (object != null) {
            if (LastReadManager.isSuccess(object.toString())) {
                SubscriptionProfileEntity entity = (SubscriptionProfileEntity) JsonUtils
                        .fromJson(LastReadManager.getMessage(object.toString()),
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
