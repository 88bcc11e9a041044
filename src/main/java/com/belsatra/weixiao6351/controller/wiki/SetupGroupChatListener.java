/*
 * Handles the reply to a group chat setup request. On success, the message part is parsed into a
 * SetupGroupChatEntity, and its message is saved in the background before the entity is delivered.
 * Otherwise the whole body is parsed as a ResultEntity and delivered. Parse exceptions on either
 * branch are printed and swallowed, so the delivered value can be null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SetupGroupChatEntity;

import org.json.JSONObject;

final class SetupGroupChatListener implements ResponseListener {

    final GroupChatManager controller;
    final ResultCallback callback;

    SetupGroupChatListener(GroupChatManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        SetupGroupChatEntity rEntity = null;
        JSONObject object = (JSONObject) response;
        // When the body is null, neither branch runs and deliverResult is never called.
        if (object != null) {
            if (controller.isSuccess(object.toString())) {
                try {
                    rEntity = (SetupGroupChatEntity) JsonUtils.fromJson(controller.getMessage(object.toString()), SetupGroupChatEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The background save starts before delivery here, so the save has begun by the
                // time the callback runs.
                if (rEntity != null) {
                    controller.saveMessageInBackground(rEntity.message);
                }
                // Delivered even when parsing failed, in which case the value is null.
                controller.deliverResult(callback, rEntity);
            } else {
                ResultEntity result = null;
                try {
                    // The failure branch parses the full body, not the part returned by
                    // getMessage.
                    result = (ResultEntity) JsonUtils.fromJson(object.toString(), ResultEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                controller.deliverResult(callback, result);
            }
        }
    }
}
