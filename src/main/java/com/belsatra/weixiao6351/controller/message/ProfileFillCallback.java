/*
 * Runs when a contact profile load for uid finishes. A loaded profile is copied into the cached
 * chat and its listeners are told. When notify is set, a notification is built from the profile's
 * name and avatar together with the message text.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ContactProfileEntity;
import com.belsatra.weixiao6351.model.jentity.MsgNotificationEntity;
import com.belsatra.weixiao6351.model.jentity.TChat;

/**
 * Fills the name and avatar of the chat with uid from the loaded profile and tells the chat
 * listeners; with notify set it also shows the message notification. A failed load changes nothing.
 */
final class ProfileFillCallback implements ResultCallback {

    final MessageController owner;
    final long uid;
    /**
     * Passed as-is to ChatManager.notifyListeners along with the updated chat.
     */
    final short msgStatus;
    final boolean notify;
    /**
     * The message text shown in the notification when notify is set.
     */
    final String msg;

    ProfileFillCallback(MessageController controller, long uid, short msgStatus, boolean notify, String msg) {
        this.owner = controller;
        this.uid = uid;
        this.msgStatus = msgStatus;
        this.notify = notify;
        this.msg = msg;
    }

    @Override
    public final void onResult(Object result) {
        // Any other result, null included, counts as a failed load, so neither the chat nor the
        // notification is touched.
        if (!(result instanceof ContactProfileEntity)) {
            return;
        }
        ContactProfileEntity profile = (ContactProfileEntity) result;
        TChat chat = ChatManager.getInstance().getChat(this.uid);
        // If there is no chat for uid, nothing is updated, but the notification below is still
        // shown when notify is set.
        if (chat != null) {
            ChatManager.getInstance().updateChatInfo(this.uid, profile.name, profile.avatar);
            // The chat is read again after updateChatInfo, so listeners receive it with the new
            // name and avatar.
            ChatManager.getInstance().notifyListeners(this.msgStatus, ChatManager.getInstance().getChat(this.uid));
        }
        if (this.notify) {
            MsgNotificationEntity entity = new MsgNotificationEntity();
            entity.msg = this.msg;
            entity.fromUsrId = this.uid;
            entity.name = profile.name;
            entity.avatar = profile.avatar;
            this.owner.showNotification(entity);
        }
    }
}
