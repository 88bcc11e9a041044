/*
 * The success side of the forward request that ContactBroadcastTask makes, sharing its list of
 * copies with the error listener.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.util.ArrayList;

/**
 * Marks every forwarded copy sent, with the server time when the answer has one.
 */
final class ForwardSuccessListener implements com.belsatra.weixiao6351.controller.volley.ResponseListener {

    final MessageController owner;
    final ArrayList<TMsg> list;

    ForwardSuccessListener(MessageController controller, ArrayList<TMsg> list) {
        this.owner = controller;
        this.list = list;
    }

    @Override
    public final void onResponse(Object result) {
        // The result must not be null, since its text is parsed for the server time that every
        // copy is given.
        this.owner.markAllSent(this.list, MessageController.parseTimestamp(result.toString()));
    }
}
