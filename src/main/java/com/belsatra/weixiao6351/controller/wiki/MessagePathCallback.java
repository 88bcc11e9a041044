/*
 * Receives the URL of an uploaded file and points the message at it before sending the message on
 * through submitMessage.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

final class MessagePathCallback implements ResultCallback {

    final GroupChatManager controller;
    final GroupMessageEntity message;

    MessagePathCallback(GroupChatManager controller, GroupMessageEntity message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to String, so the caller must deliver the file URL as a String.
        String fileUrl = (String) result;
        // Must run before path is overwritten, because the cache entry is still keyed by the old
        // local path.
        MainApplication.renameCacheEntry(message.path, fileUrl);
        message.path = fileUrl;
        controller.submitMessage(message);
    }
}
