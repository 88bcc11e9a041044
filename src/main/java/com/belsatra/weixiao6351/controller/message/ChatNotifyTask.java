/*
 * Captures a listener, change type and chat so the notification can be passed around as a
 * Runnable; running it forwards them unchanged to onChatChanged.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.model.jentity.TChat;

final class ChatNotifyTask implements Runnable {

    final ChatManager manager;
    final ChatListener listener;
    final short type;
    final TChat chat;

    ChatNotifyTask(ChatManager manager, ChatListener listener, short type, TChat chat) {
        this.manager = manager;
        this.listener = listener;
        this.type = type;
        this.chat = chat;
    }

    @Override
    public final void run() {
        listener.onChatChanged(type, chat);
    }
}
