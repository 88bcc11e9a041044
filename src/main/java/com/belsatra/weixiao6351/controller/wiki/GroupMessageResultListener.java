/*
 * Handles the reply to a group message request by delivering the parsed ResultEntity and then
 * asking for the group profile again. A null body is delivered as null, and no refresh follows.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class GroupMessageResultListener implements ResponseListener {

    final GroupChatManager controller;
    final ResultCallback callback;
    final long groupId;

    GroupMessageResultListener(GroupChatManager controller, ResultCallback callback, long groupId) {
        this.controller = controller;
        this.callback = callback;
        this.groupId = groupId;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        if (object != null) {
            // The whole body is parsed, with no success check, so the result may report either
            // outcome.
            ResultEntity result = (ResultEntity) JsonUtils.fromJson(object.toString(), ResultEntity.class);
            controller.deliverResult(callback, result);
            // Runs after delivery and whatever the result says, for any non-null body.
            controller.fetchGroupProfile(groupId, (GroupMessageEntity) null);
        } else {
            controller.deliverResult(callback, null);
        }
    }
}
