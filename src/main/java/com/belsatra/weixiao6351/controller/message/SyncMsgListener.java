/*
 * The response listener of the offline-message pull; it remembers the id that the pull started
 * from.
 */
package com.belsatra.weixiao6351.controller.message;

import org.json.JSONObject;

/**
 * Hands the offline messages fetched after lastServerMsgId to the controller.
 */
final class SyncMsgListener implements com.belsatra.weixiao6351.controller.volley.ResponseListener {

    final MessageController owner;
    final long lastServerMsgId;

    SyncMsgListener(MessageController controller, long lastServerMsgId) {
        this.owner = controller;
        this.lastServerMsgId = lastServerMsgId;
    }

    @Override
    public final void onResponse(Object result) {
        // The request must answer with a JSONObject, or the cast throws. The starting id lets
        // SyncResultTask recognise a first pull, where the id is 0.
        this.owner.processSyncResult((JSONObject) result, this.lastServerMsgId);
    }
}
