/*
 * Handles the reply to a retried group change request. On success, the message part is parsed into
 * a GroupChangeResultEntity and delivered to the callback. Its message is then saved in the
 * background, and the group profile is fetched again. On failure, the whole body is parsed as a
 * ResultEntity and delivered. A null body is delivered as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.GroupChangeResultEntity;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class GroupChangeRetryListener implements ResponseListener {

    final GroupChatManager controller;
    final ResultCallback callback;
    /**
     * Group id that the success path uses to refresh the group profile.
     */
    final long groupId;

    GroupChangeRetryListener(GroupChatManager controller, ResultCallback callback, long groupId) {
        this.controller = controller;
        this.callback = callback;
        this.groupId = groupId;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        if (object != null) {
            if (controller.isSuccess(object.toString())) {
                // getMessage picks out the part of the body that gets parsed; the success flag
                // itself comes from isSuccess above.
                GroupChangeResultEntity rEntity = (GroupChangeResultEntity) JsonUtils.fromJson(controller.getMessage(object.toString()), GroupChangeResultEntity.class);
                // The callback is handed the entity before the save and the refresh below, so it
                // runs before they do.
                controller.deliverResult(callback, rEntity);
                // A null entity skips only the save; the profile fetch below still runs.
                if (rEntity != null) {
                    controller.saveMessageInBackground(rEntity.message);
                }
                // The null GroupMessageEntity means the fetch is asked for with no message
                // attached.
                controller.fetchGroupProfile(groupId, (GroupMessageEntity) null);
            } else {
                // On the failure path the full body, not its message part, is parsed.
                ResultEntity rEntity = (ResultEntity) JsonUtils.fromJson(object.toString(), ResultEntity.class);
                controller.deliverResult(callback, rEntity);
            }
        } else {
            controller.deliverResult(callback, null);
        }
    }
}
