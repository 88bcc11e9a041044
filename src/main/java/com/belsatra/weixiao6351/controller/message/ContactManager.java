/*
 * A single lazily created instance passes contact lists to MessageController, which sends them
 * into a chat; saveContacts hands the work to a new thread, so the caller returns at once.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.controller.wiki.BaseController;
import com.belsatra.weixiao6351.model.jentity.ContactEntity;

import java.util.List;

public final class ContactManager extends BaseController {
    private static ContactManager instance;
    MessageController contactStore;

    private ContactManager() {
        contactStore = MessageController.getInstance();
    }

    public static ContactManager getInstance() {
        if (instance == null) {
            instance = new ContactManager();
        }
        return instance;
    }

    /**
     * 发送联系人
     * @param contacts 联系人
     * @param chatid 会话id
     */
    public void saveContacts(List<ContactEntity> contacts, String chatid) {
        // Null or empty lists start no thread, so no ACTION_SEND_OVER broadcast is sent for them.
        if (contacts != null && !contacts.isEmpty()) {
            new Thread(new ContactSaveTask(this, contacts, chatid)).start();
        }

    }
}
