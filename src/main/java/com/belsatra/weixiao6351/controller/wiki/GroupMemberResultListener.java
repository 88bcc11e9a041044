/*
 * Handles the reply to a group member setting request. When the parsed ResultEntity reports
 * success, the same setting is applied locally for the group, and then the result is delivered
 * either way.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class GroupMemberResultListener implements ResponseListener {

    final GroupChatManager controller;
    final ResultCallback callback;
    final long groupId;
    /**
     * Passed unchanged to setAlertLocal together with groupId.
     */
    final int type;

    /**
     * The parameter order differs from the field order: callback comes last.
     */
    GroupMemberResultListener(GroupChatManager controller, long groupId, int type, ResultCallback callback) {
        this.controller = controller;
        this.groupId = groupId;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        if (object != null) {
            // The whole body is parsed; no isSuccess or getMessage step is used here.
            ResultEntity result = (ResultEntity) JsonUtils.fromJson(object.toString(), ResultEntity.class);
            if (result.isResult()) {
                // The local change is made before the callback runs, so the callback already sees
                // the updated state.
                controller.setAlertLocal(groupId, type);
            }
            // Reached whether or not isResult() is true, so a rejected change is still delivered.
            controller.deliverResult(callback, result);
        } else {
            controller.deliverResult(callback, null);
        }
    }
}
