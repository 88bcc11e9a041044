/*
 * Completes an upload started by retryMessage. On a successful reply, the server's copy of the
 * message is saved with status 2, and the local file and cache entry move to the name for the
 * returned URL. On a failed or unparseable reply, the local message goes to status 3. In both
 * cases the group's chat row gets the same status and is broadcast, and the message is persisted
 * through saveAndNotify.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.model.jentity.SetupGroupChatEntity;

final class SendMessageCallback implements StringCallback {
    final GroupChatManager controller;
    final GroupMessageEntity message;

    SendMessageCallback(GroupChatManager controller, GroupMessageEntity message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String arg0) {
        if (GroupChatManager.isSuccess(arg0)) {
            SetupGroupChatEntity result = null;
            try {
                // A parse exception is printed and left as a null result, which falls through to
                // markFailed.
                result = JsonUtils.fromJson(GroupChatManager.getMessage(arg0),
                        SetupGroupChatEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result == null) {
                markFailed();
                return;
            }
            // The server's message object is what gets saved with status 2; the local message
            // object keeps status 1 in memory.
            result.message.status = 2;
            // The cache entry is renamed first; the file itself moves only when both the local
            // path and the returned URL are non-empty.
            MainApplication.renameCacheEntry(message.path, result.message.url);
            controller.saveAndNotify(result.message);
            if (!StringUtils.isEmpty(message.path) && !StringUtils.isEmpty(result.message.url)) {
                StorageFileUtils.renameFile(message.path, StorageFileUtils.getCacheFilePath(result.message.url));
            }
            GroupChatEntity existing = controller.chatStore.findByGid(message.gid);
            if (existing != null) {
                existing.status = 2;
                controller.chatStore.update(existing);
                GroupChatManager.broadcastChatChanged(existing);
            }
        } else {
            markFailed();
        }
    }

    /**
     * Status 3 matches what markMessageFailed sets for sends that time out, and the chat row is
     * given the same status.
     */
    private void markFailed() {
        message.status = 3;
        controller.saveAndNotify(message);
        GroupChatEntity existing = controller.chatStore.findByGid(message.gid);
        if (existing != null) {
            existing.status = 3;
            controller.chatStore.update(existing);
            GroupChatManager.broadcastChatChanged(existing);
        }
    }
}
