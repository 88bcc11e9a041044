/*
 * Executor job behind saveMessageInBackground. It inserts the message if no row with its msgid and
 * gid exists, otherwise updates that row, and broadcasts either way. Only then does it refresh the
 * chat through updateChatFromMessage, which needs a stored message for the group, so this order
 * matters.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

final class SaveMessageTask implements Runnable {
    final GroupChatManager controller;
    final GroupMessageEntity message;

    SaveMessageTask(GroupChatManager controller, GroupMessageEntity message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public final void run() {
        GroupMessageEntity local = controller.messageStore.findByMsgId(
                message.msgid, message.gid);
        if (local == null) {
            controller.messageStore.insert(message);
            GroupChatManager.broadcastMessageChanged(message);
        } else {
            controller.messageStore.update(message);
            GroupChatManager.broadcastMessageChanged(message);
        }
        controller.updateChatFromMessage(message);
    }
}
