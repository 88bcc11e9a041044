/*
 * Parses the reply to a markMessageRead request as a ResultEntity and passes it to
 * SystemMessageController.deliverResult, leaving the caller to read success or failure from that
 * entity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * markMessageRead 请求返回时的监听者
 */
final class MessageMarkResponseListener implements ResponseListener {

    final SystemMessageController controller;

    final ResultCallback callback;

    MessageMarkResponseListener(SystemMessageController receiver, ResultCallback callback) {
        this.controller = receiver;
        this.callback = callback;
    }

    /**
     * The reply is cast to JSONObject and its toString is called directly, so the response must be
     * a non-null JSONObject.
     */
    @Override
    public final void onResponse(Object response) {
        ResultEntity result = (ResultEntity) JsonUtils
                .fromJson(((JSONObject) response).toString(), ResultEntity.class);
        SystemMessageController.deliverResult(this.callback, result);
    }
}
