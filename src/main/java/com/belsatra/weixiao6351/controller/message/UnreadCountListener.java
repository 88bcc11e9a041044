/*
 * The response listener of the unread-count request. It turns a positive count into a pull of the
 * offline messages.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.model.jentity.MsgUnreadCountEntity;
import com.belsatra.weixiao6351.model.jentity.MsgUnreadCountItemEntity;

/**
 * Pulls the offline messages when the server counts any unread ones.
 */
final class UnreadCountListener implements com.belsatra.weixiao6351.controller.volley.ResponseListener {

    final MessageController owner;

    UnreadCountListener(MessageController controller) {
        this.owner = controller;
    }

    @Override
    public final void onResponse(Object result) {
        MsgUnreadCountEntity entity = JsonUtils.fromJson(result.toString(), MsgUnreadCountEntity.class);
        // An answer that cannot be parsed, or one with no items, triggers no pull.
        if (entity == null || entity.message == null) {
            return;
        }
        for (MsgUnreadCountItemEntity item : entity.message) {
            if (item.count > 0) {
                // The return stops at the first positive count, so the counts 0, 3, 2 cause
                // exactly one pull.
                this.owner.pullOfflineMsgs();
                return;
            }
        }
    }
}
