/*
 * Processes one poll response on the manager's executor. It stores messages not seen before,
 * updates their chats, reports the newest mid of each group through requestMessages, and schedules
 * the next poll on pollHandler. The delay is 15 s after a batch with messages, grows with
 * retryCount after empty ones up to 180 s, and drops to 5 s whenever
 * ClassGroupChatActivity.isForeground or GroupMsgActivity.isActive is set. With PollHandler and
 * pollNewMessages it forms a self-rescheduling loop.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.os.HandlerThread;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.model.jentity.GroupMessageListEntity;
import com.belsatra.weixiao6351.view.activity.groupchat.ClassGroupChatActivity;
import com.belsatra.weixiao6351.view.activity.groupchat.GroupMsgActivity;

import java.util.ArrayList;

import org.json.JSONObject;

final class MessageListParser implements Runnable {
    final GroupChatManager controller;
    final JSONObject json;

    MessageListParser(GroupChatManager controller, JSONObject json) {
        this.controller = controller;
        this.json = json;
    }

    @Override
    public final void run() {
        GroupMessageListEntity list = (GroupMessageListEntity) JsonUtils.fromJson(json.toString(), GroupMessageListEntity.class);
        int delay;
        if (list != null && list.message != null && !list.message.isEmpty()) {
            for (GroupMessageEntity msg : list.message) {
                GroupMessageEntity existing = controller.messageStore.findByMsgId(
                        msg.msgid, msg.gid);
                // Known messages are not stored again, and their unreadCount is zeroed.
                if (existing == null) {
                    // Incoming type 2 messages get amrRead 1 before insert; markMessageRead sets
                    // it back to 0.
                    if (msg.type == 2) {
                        msg.amrRead = 1;
                    }
                    controller.messageStore.insert(msg);
                    GroupChatManager.broadcastMessageChanged(msg);
                    // Zeroed after the insert but before updateChatFromMessage, so a sent message
                    // adds nothing to the chat's unread total.
                    if (msg.isSend()) {
                        msg.unreadCount = 0;
                    }
                    controller.updateChatFromMessage(msg);
                } else {
                    msg.unreadCount = 0;
                }
            }
            // Keep the latest message per group, summing the unread counts
            ArrayList<GroupMessageEntity> grouped = new ArrayList<GroupMessageEntity>();
            // A later message of the same gid replaces the earlier entry, so response order
            // decides: A(g1), B(g2), C(g1) gives [C, B].
            for (GroupMessageEntity msg : list.message) {
                boolean found = false;
                int index = 0;
                for (GroupMessageEntity g : grouped) {
                    if (g.gid == msg.gid) {
                        msg.unreadCount += g.unreadCount;
                        grouped.set(index, msg);
                        found = true;
                        break;
                    }
                    index++;
                }
                if (!found) {
                    grouped.add(msg);
                }
            }
            // Reports the larger of the stored newest mid and the batch's mid for each group.
            for (GroupMessageEntity msg : grouped) {
                GroupMessageEntity latest = controller.messageStore.findLatest(msg.gid);
                if (latest != null && latest.mid > msg.mid) {
                    controller.requestMessages(msg.gid, latest.mid);
                } else {
                    controller.requestMessages(msg.gid, msg.mid);
                }
            }
            controller.retryCount = 0;
            delay = 15000;
        } else {
            controller.retryCount++;
            // First empty poll: 1 × 150000 = 150 s. Second: 300000 exceeds 180000, so retryCount
            // drops back to 1 and the delay is capped at 180 s, where it stays.
            delay = controller.retryCount * 150000;
            if (delay > 180000) {
                controller.retryCount--;
                delay = 180000;
            }
        }
        // Overrides both delays above, including the 15 s after a batch with messages.
        if (ClassGroupChatActivity.isForeground || GroupMsgActivity.isActive) {
            delay = 5000;
        }
        // Created on the first scheduling; the started HandlerThread keeps serving as the poll
        // thread, shared with PollErrorListener through this field.
        if (controller.pollHandler == null) {
            HandlerThread thread = new HandlerThread("groupChatThread");
            thread.start();
            controller.pollHandler = new PollHandler(controller, thread.getLooper());
        }
        // PollHandler ignores the message contents; only the delay matters.
        controller.pollHandler.sendEmptyMessageDelayed(0, delay);
    }
}
