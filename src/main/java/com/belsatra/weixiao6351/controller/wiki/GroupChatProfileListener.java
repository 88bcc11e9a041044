/*
 * Parses the reply to a group profile request and delivers it, with the stored callback, through
 * the manager's deliverResult. The result's type depends on the body, so callers have to check
 * which one they got.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.GroupChatProfileEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class GroupChatProfileListener implements ResponseListener {

    final GroupChatManager controller;
    final ResultCallback callback;

    GroupChatProfileListener(GroupChatManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        if (object != null) {
            // isSuccess decides on the raw body text which of the two entity types gets parsed.
            if (controller.isSuccess(object.toString())) {
                // On success only the message part returned by getMessage is parsed, into a
                // GroupChatProfileEntity.
                GroupChatProfileEntity profile = (GroupChatProfileEntity) JsonUtils.fromJson(controller.getMessage(object.toString()), GroupChatProfileEntity.class);
                controller.deliverResult(callback, profile);
            } else {
                // On failure the whole body becomes a ResultEntity, so the callback may receive
                // either type.
                ResultEntity result = (ResultEntity) JsonUtils.fromJson(object.toString(), ResultEntity.class);
                controller.deliverResult(callback, result);
            }
        } else {
            // A null body is delivered as a null result, leaving the callback three possible
            // outcomes in all.
            controller.deliverResult(callback, null);
        }
    }
}
