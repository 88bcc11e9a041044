/*
 * Success half of a group rename request, paired with GroupNameUpdateErrorListener. The reply body
 * is converted to a ResultEntity and delivered first; only then is a profile refetch started, so
 * the caller hears the outcome before the stored chat is refreshed.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * Handles the reply to a group rename: the callback gets it as a ResultEntity, and after a success
 * the profile of groupId is refetched so the stored chat carries the new name.
 */
final class GroupNameUpdateListener implements ResponseListener {

    final GroupChatManager controller;
    final ResultCallback callback;
    /**
     * The group whose profile is refetched after a successful rename; it plays no part in what the
     * callback receives.
     */
    final long groupId;

    GroupNameUpdateListener(GroupChatManager controller, ResultCallback callback, long groupId) {
        this.controller = controller;
        this.callback = callback;
        this.groupId = groupId;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        if (object != null) {
            ResultEntity rEntity = (ResultEntity) JsonUtils.fromJson(object.toString(), ResultEntity.class);
            controller.deliverResult(callback, rEntity);
            // A null entity or a false result skips the refetch, though the callback has already
            // been given whatever fromJson returned.
            if (rEntity != null && rEntity.isResult()) {
                controller.fetchGroupProfile(groupId, (GroupMessageEntity) null);
            }
        } else {
            controller.deliverResult(callback, null);
        }
    }
}
