/*
 * Handles the server's reply after a group message is uploaded, and updates the stored message to
 * match. On success, the returned message gets status 2 and is saved in place of the local copy,
 * and the cached file is moved from the local path to the returned URL. On failure, the local
 * message gets status 3 and is saved, and the matching chat record is updated and broadcast. The
 * manager's isSuccess, getMessage, saveAndNotify and chatStore carry the work.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.model.jentity.SetupGroupChatEntity;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;

final class MessageDownloadCallback implements StringCallback {

    /**
     * Supplies the response parsing, the saving and the chatStore used below.
     */
    final GroupChatManager controller;
    /**
     * The message as it was before the server replied, with its local file path.
     */
    final GroupMessageEntity message;

    MessageDownloadCallback(GroupChatManager controller, GroupMessageEntity message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(String response) {
        if (controller.isSuccess(response)) {
            UsageReporter.getInstance().report(16003);
            SetupGroupChatEntity rEntity = null;
            try {
                // Only the message part returned by getMessage is parsed, and any exception is
                // printed and swallowed, leaving rEntity null.
                rEntity = JsonUtils.fromJson(controller.getMessage(response), SetupGroupChatEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A success reply with no usable message is handled like a failure for the message
            // itself. This path returns without updating the chat record, unlike the else branch.
            if (rEntity == null || rEntity.message == null) {
                message.status = 3;
                controller.saveAndNotify(message);
                return;
            }
            // The server's copy, not the original message object, is the one marked and saved.
            rEntity.message.status = 2;
            // The cache entry is moved from the local path to the server URL before the saved
            // message is announced.
            MainApplication.renameCacheEntry(message.path, rEntity.message.url);
            controller.saveAndNotify(rEntity.message);
            // Both strings must be non-empty before a file is moved. For example, an empty local
            // path skips the rename but keeps the saved status 2.
            if (!StringUtils.isEmpty(message.path) && !StringUtils.isEmpty(rEntity.message.url)) {
                StorageFileUtils.renameFile(message.path, StorageFileUtils.getCacheFilePath(rEntity.message.url));
            }
        } else {
            message.status = 3;
            controller.saveAndNotify(message);
            // The chat is looked up by the message's gid; if there is no record, only the message
            // is updated.
            GroupChatEntity chat = controller.chatStore.findByGid(message.gid);
            if (chat != null) {
                // Copies the message's status 3 into the chat so that chat listeners see the same
                // state.
                chat.status = message.status;
                controller.chatStore.update(chat);
                GroupChatManager.broadcastChatChanged(chat);
            }
        }
    }
}
