/*
 * Parses the reply to a queryMessages request as a ResultEntity, whatever its outcome, and passes
 * it to SystemMessageController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * queryMessages 请求返回时的监听者
 */
final class MessageMapResponseListener implements ResponseListener {

    final SystemMessageController controller;

    final ResultCallback callback;

    MessageMapResponseListener(SystemMessageController receiver, ResultCallback callback) {
        this.controller = receiver;
        this.callback = callback;
    }

    /**
     * Unlike MessageListResponseListener, this does no success check or message extraction; the
     * response must be a non-null JSONObject because toString is called on it directly.
     */
    @Override
    public final void onResponse(Object response) {
        ResultEntity result = (ResultEntity) JsonUtils
                .fromJson(((JSONObject) response).toString(), ResultEntity.class);
        SystemMessageController.deliverResult(this.callback, result);
    }
}
