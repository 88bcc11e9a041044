/*
 * Turns a loadMessageList reply into a result: a success reply has its message field parsed as a
 * SystemMessageListEntity, any other reply is parsed whole as a ResultEntity, and either one goes
 * to SystemMessageController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SystemMessageListEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * loadMessageList 请求返回时的监听者
 */
final class MessageListResponseListener implements ResponseListener {

    final SystemMessageController controller;

    final ResultCallback callback;

    MessageListResponseListener(SystemMessageController receiver, ResultCallback callback) {
        this.controller = receiver;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        // Starts as null so that a missing message field still leads to one deliverResult call,
        // with null.
        SystemMessageListEntity entity = null;
        if (SystemMessageController.isSuccess(object.toString())) {
            // Unlike the LastReadManager listeners, the message field is read directly with
            // getString rather than through getMessage.
            try {
                entity = (SystemMessageListEntity) JsonUtils.fromJson(object.getString(
                        "message"), SystemMessageListEntity.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SystemMessageController.deliverResult(this.callback, entity);
        } else {
            ResultEntity result = (ResultEntity) JsonUtils.fromJson(object.toString(),
                    ResultEntity.class);
            SystemMessageController.deliverResult(this.callback, result);
        }
    }
}
