/*
 * Error callback for a send started by sendToServer. On any failure it writes status 3 to the
 * message's row in its peer table, notifies listeners and logs the message content.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.TMsg;

final class SendErrorListener implements com.belsatra.weixiao6351.controller.volley.ErrorListener {

    final MessageController owner;
    final TMsg message;
    final String userKey;

    SendErrorListener(MessageController controller, TMsg msg, String key) {
        this.owner = controller;
        this.message = msg;
        this.userKey = key;
    }

    @Override
    public final void onErrorResponse(com.belsatra.weixiao6351.controller.volley.VolleyError error) {
        // Status 3 is the same value checkTimeout writes when a pending send passes 60 seconds.
        this.message.status = 3;
        this.owner.updateMsg(this.message, this.userKey);
        this.owner.notifyListeners(this.message);
        LogUtils.d("MsgController", new StringBuilder("[ send msg failed ").append(this.message.content).append(" ]").toString());
    }

}
