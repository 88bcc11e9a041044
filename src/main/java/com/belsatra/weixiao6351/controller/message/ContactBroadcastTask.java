/*
 * Fans one message out to a list of contacts as a task. For each contact it builds a pending copy
 * and stores it through owner.saveChat. It then makes one forward call whose success and error
 * listeners hold the same list of copies, so either outcome updates exactly the copies the chats
 * show.
 */
package com.belsatra.weixiao6351.controller.message;

import android.content.Intent;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ContactEntity;
import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards one message to several contacts: each gets its own copy, saved as pending (status 1)
 * in that contact's chat, and one forward request names every receiver with its new msgId.
 * ACTION_SEND_OVER is broadcast once the request is sent.
 */
final class ContactBroadcastTask implements Runnable {

    final MessageController owner;
    /**
     * Raw list: every element must be a ContactEntity, or the cast in run throws
     * ClassCastException before any forward is sent.
     */
    final List contacts;
    final TMsg message;

    ContactBroadcastTask(MessageController controller, List contacts, TMsg msg) {
        this.owner = controller;
        this.contacts = contacts;
        this.message = msg;
    }

    @Override
    public final void run() {
        long uid = PreferenceStore.getInstance().getUidLong();
        ArrayList<TMsg> list = new ArrayList<TMsg>();
        for (Object object : this.contacts) {
            ContactEntity contact = (ContactEntity) object;
            // The time is read for each contact, so every copy has its own createTime, and its
            // msgId is built from that time and the receiver's uid.
            long now = System.currentTimeMillis();
            TMsg msg = new TMsg(this.owner.generateMsgId(contact.getUid(), now), uid, contact.getUid(), this.message.msgType,
                    (short) 1, this.message.content, this.message.attPath, this.message.url, now);
            msg.size = this.message.size;
            this.owner.saveChat(msg, contact.getName(), contact.getAvatar());
            list.add(msg);
        }
        // The original msgId names what is forwarded, and the joined ids of the new copies name
        // the receivers' messages; the server answers once for all of them.
        this.owner.api.forwardMessage(this.message.msgId, MessageController.joinMsgIds(list),
                new ForwardSuccessListener(this.owner, list), new ForwardErrorListener(this.owner, list));
        // This is sent right after the request is queued, not after the answer, so screens hear it
        // while the copies are still pending.
        Intent broadcast = new Intent("ACTION_SEND_OVER");
        MainApplication.getBroadcastManager().sendBroadcast(broadcast);
    }
}
