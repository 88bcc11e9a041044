/*
 * Background job started by ContactManager.saveContacts: it sends each contact into the chat
 * through the manager's MessageController, then announces completion with one local broadcast.
 */
package com.belsatra.weixiao6351.controller.message;

import android.content.Intent;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.model.jentity.ContactEntity;

import java.util.List;

final class ContactSaveTask implements Runnable {

    final ContactManager owner;
    final List contacts;
    final String chatId;

    ContactSaveTask(ContactManager owner, List contacts, String chatId) {
        this.owner = owner;
        this.contacts = contacts;
        this.chatId = chatId;
    }

    @Override
    public final void run() {
        for (Object object : contacts) {
            // The raw list is cast item by item, so every element must be a ContactEntity.
            ContactEntity contact = (ContactEntity) object;
            owner.contactStore.sendText(chatId, contact.getUid(), contact.getName(), contact.getAvatar());
        }
        // Sent once, only after the loop has passed every contact, marking the end of the batch.
        Intent broadcast = new Intent("ACTION_SEND_OVER");
        MainApplication.getBroadcastManager().sendBroadcast(broadcast);
    }
}
