/*
 * Handles the reply to a group chat save request. On success, the message part is parsed into a
 * GroupChangeResultEntity and delivered to the callback. The chat identified by groupId and chatId
 * is then passed to deleteChat. On failure, the whole body is delivered as a ResultEntity, and a
 * null body is delivered as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.GroupChangeResultEntity;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class GroupChatSaveListener implements ResponseListener {

    final GroupChatManager controller;
    final ResultCallback callback;
    /**
     * Set as gid on the entity handed to deleteChat on success.
     */
    final long groupId;
    /**
     * Set as cid on the same entity.
     */
    final long chatId;

    GroupChatSaveListener(GroupChatManager controller, ResultCallback callback, long groupId, long chatId) {
        this.controller = controller;
        this.callback = callback;
        this.groupId = groupId;
        this.chatId = chatId;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        if (object != null) {
            if (controller.isSuccess(object.toString())) {
                final GroupChangeResultEntity result = (GroupChangeResultEntity) JsonUtils.fromJson(controller.getMessage(object.toString()), GroupChangeResultEntity.class);
                // Delivered before deleteChat is called, so the callback runs before that deletion
                // is requested.
                controller.deliverResult(callback, result);
                // A new entity on which only gid and cid are set before it goes to deleteChat.
                GroupChatEntity chat = new GroupChatEntity();
                chat.gid = groupId;
                chat.cid = chatId;
                // Called through GroupChatManager.getInstance() rather than the stored controller
                // field.
                GroupChatManager.getInstance().deleteChat(chat);
            } else {
                // Failure branch: nothing is deleted, and the full body is parsed instead of its
                // message part.
                ResultEntity result = (ResultEntity) JsonUtils.fromJson(object.toString(), ResultEntity.class);
                controller.deliverResult(callback, result);
            }
        } else {
            controller.deliverResult(callback, null);
        }
    }
}
