/*
 * The error side of the forward request that ContactBroadcastTask makes.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.util.ArrayList;

/**
 * Marks every forwarded copy failed (status 3).
 */
final class ForwardErrorListener implements com.belsatra.weixiao6351.controller.volley.ErrorListener {

    final MessageController owner;
    /**
     * These are the same copies the success listener holds; they all change status together,
     * because the forward is one request.
     */
    final ArrayList<TMsg> list;

    ForwardErrorListener(MessageController controller, ArrayList<TMsg> list) {
        this.owner = controller;
        this.list = list;
    }

    @Override
    public final void onErrorResponse(com.belsatra.weixiao6351.controller.volley.VolleyError error) {
        this.owner.markAllFailed(this.list);
    }
}
