/*
 * Finishes the first-message path of updateChatFromMessage. The profile response fills the
 * placeholder chat row with name, alert, member and members, and replaces the stored member list.
 * It then broadcasts the chat and only after that raises the notification held back for the
 * triggering message.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.model.jentity.GroupChatProfileEntity;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

import org.json.JSONObject;

final class GroupProfileListener implements ResponseListener {
    final GroupChatManager controller;
    final long groupId;
    final GroupMessageEntity message;

    GroupProfileListener(GroupChatManager controller, long groupId, GroupMessageEntity message) {
        this.controller = controller;
        this.groupId = groupId;
        this.message = message;
    }

    @Override
    public final void onResponse(Object arg0) {
        GroupChatProfileEntity data = null;
        JSONObject jobj = (JSONObject) arg0;
        // The text extracted by GroupChatManager.getMessage is bound to GroupChatProfileEntity; a
        // null result skips all updates.
        data = (GroupChatProfileEntity) JsonUtils.fromJson(GroupChatManager.getMessage(jobj.toString()),
                GroupChatProfileEntity.class);

        if (data != null) {
            GroupChatEntity profile = controller.chatStore
                    .findByGid(groupId);
            // The row is found by the requested groupId, while members are deleted and saved under
            // data.profile.gid from the response.
            if (profile != null) {
                profile.name = data.profile.name;
                profile.alert = data.profile.alert;
                profile.member = data.profile.member;
                profile.members = data.members;
                controller.chatStore.update(profile);
                // Deleting before saveAll replaces the member list instead of appending
                // duplicates.
                controller.memberStore.deleteByGid(data.profile.gid);
                controller.memberStore.saveAll(data.members, data.profile.gid);
                // Set after the store update, on the entity that goes out with the broadcast.
                profile.needChangeTitle = true;
                GroupChatManager.broadcastChatChanged(profile);
                // Notifying last means the real name and alert are in place; a nonzero alert keeps
                // notifyNewMessage quiet.
                GroupChatManager.getInstance().notifyNewMessage(profile,
                        message);
            }
        }
    }
}
