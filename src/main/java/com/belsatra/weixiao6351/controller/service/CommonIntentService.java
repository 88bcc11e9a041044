/*
 * Handles two actions, on the IntentService worker thread and one at a time. Each action runs
 * once, guarded by its own flag. ACTION_HANDLE_ATT checks a device-wide flag in PreferenceStore,
 * while ACTION_HANDLE_MSG_ATT checks a per-user flag in SettingStore. Both walk every chat's
 * messages through the same helper.
 */
package com.belsatra.weixiao6351.controller.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.controller.message.ChatManager;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.TChat;

import java.util.List;

/**
 * Background work started by the splash and main screens, one intent at a time off the main
 * thread. Both actions move the chat attachments still kept at their local paths into the
 * cache under their urls (MessageController.uploadPendingAttachments): ACTION_HANDLE_ATT once for
 * the device, ACTION_HANDLE_MSG_ATT once for the user, after which the open chat screen is told
 * by the local broadcast ACTION_HANDLE_MSG_ATT.
 */
public class CommonIntentService extends IntentService {

    public static final String ACTION_HANDLE_ATT = "ACTION_HANDLE_ATT";
    public static final String ACTION_HANDLE_MSG_ATT = "ACTION_HANDLE_MSG_ATT";

    public CommonIntentService() {
        super("CommonIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The system can deliver a null intent when it restarts the service, so this return is
        // needed.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (ACTION_HANDLE_ATT.equals(action)) {
            // The flag is set only after the move returns; if the process dies part-way, the whole
            // move runs again on the next request.
            if (!PreferenceStore.getInstance().isMoveAllAtt()) {
                moveChatAttachments();
                PreferenceStore.getInstance().markMoveAllAtt();
            }
        } else if (ACTION_HANDLE_MSG_ATT.equals(action)) {
            if (!SettingStore.getInstance().isHandleMsgAtt()) {
                moveChatAttachments();
                SettingStore.getInstance().markHandleMsgAtt();
                // The broadcast is sent only when the work was actually done; a repeat request
                // that finds the flag already set sends nothing.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_HANDLE_MSG_ATT));
            }
        }
    }

    private void moveChatAttachments() {
        List<TChat> chats = ChatManager.getInstance().getChats();
        // When no chats are loaded, nothing is moved, yet the caller still sets its flag, so this
        // work is not retried.
        if (chats == null) {
            return;
        }
        MessageController messageController = MessageController.getInstance();
        for (TChat chat : chats) {
            // Each chat's messages are loaded and handed over as one batch per chat.
            messageController.uploadPendingAttachments(messageController.getMessagesByUser(chat.userId));
        }
    }
}
