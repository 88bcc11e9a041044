/*
 * Parses a loadNewMessage reply into a SystemMessageNewEntity, built from the text
 * SystemMessageController.getMessage extracts, and passes it to
 * SystemMessageController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.SystemMessageNewEntity;

import org.json.JSONObject;

/**
 * loadNewMessage 请求返回时的监听者
 */
final class MessageNewResponseListener implements ResponseListener {

    final SystemMessageController controller;

    final ResultCallback callback;

    MessageNewResponseListener(SystemMessageController receiver, ResultCallback callback) {
        this.controller = receiver;
        this.callback = callback;
    }

    /**
     * There is no success check: whatever the server sends, its message part is parsed as a
     * SystemMessageNewEntity, so a failure reply reaches the callback in that shape rather than as
     * a ResultEntity, unlike MessageListResponseListener.
     */
    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        SystemMessageNewEntity message = (SystemMessageNewEntity) JsonUtils
                .fromJson(SystemMessageController.getMessage(object.toString()),
                        SystemMessageNewEntity.class);
        SystemMessageController.deliverResult(this.callback, message);
    }
}
