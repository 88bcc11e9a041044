/*
 * Processes one sync answer: it parses the messages, handles each one in order, and then moves the
 * stored sync point forward.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.JMsg;

import org.json.JSONObject;

import java.util.List;

/**
 * Stores each message of a sync result and keeps the highest msgid as the point the next pull
 * starts from. With lastServerMsgId 0 (the first pull) the messages are stored as read.
 */
final class SyncResultTask implements Runnable {

    final MessageController owner;
    final JSONObject result;
    final long lastServerMsgId;

    SyncResultTask(MessageController controller, JSONObject result, long lastServerMsgId) {
        this.owner = controller;
        this.result = result;
        this.lastServerMsgId = lastServerMsgId;
    }

    @Override
    public final void run() {
        List<JMsg> list = this.owner.parseJMsgList(this.result);
        long last = this.lastServerMsgId;
        for (JMsg msg : list) {
            // The starting id is passed rather than last, so every message in one batch is handled
            // as part of the same pull.
            this.owner.handleIncomingMsg(msg, this.lastServerMsgId);
            if (msg.msgid > last) {
                last = msg.msgid;
            }
        }
        // The id is saved only when a message raised it. For example, ids 5, 9 and 7 after 4 save
        // 9, while an empty list saves nothing.
        if (last != this.lastServerMsgId) {
            SettingStore.getInstance().setLastMsgId(last);
        }
    }
}
