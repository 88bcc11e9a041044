/*
 * Success callback for sendToServer. It takes the server timestamp when one is present, marks the
 * message status 2, saves it to the peer table and notifies listeners so the chat shows the sent
 * state.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.TMsg;

import org.json.JSONObject;

final class SendSuccessListener implements com.belsatra.weixiao6351.controller.volley.ResponseListener {

    final MessageController owner;
    final TMsg message;
    final String userKey;

    SendSuccessListener(MessageController controller, TMsg msg, String key) {
        this.owner = controller;
        this.message = msg;
        this.userKey = key;
    }

    @Override
    public final void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        long serverTime = MessageController.parseTimestamp(response.toString());
        // parseTimestamp returns 0 for a missing or unreadable timestamp, so the local creation
        // time is kept in that case.
        if (serverTime != 0) {
            this.message.createTime = serverTime;
        }

        this.message.status = 2;
        this.owner.updateMsg(this.message, this.userKey);
        this.owner.notifyListeners(this.message);
        LogUtils.d("MsgController", new StringBuilder("[ send msg success ").append(this.message.content).append(" ]").toString());
    }
}
