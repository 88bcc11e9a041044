/*
 * Wraps a single MessageListener call in a Runnable, so the call can be posted and run later.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.model.jentity.TMsg;

final class SendMsgTask implements Runnable {

    final MessageController owner;
    final MessageListener listener;
    final TMsg msg;

    SendMsgTask(MessageController controller, MessageListener listener, TMsg msg) {
        this.owner = controller;
        this.listener = listener;
        this.msg = msg;
    }

    @Override
    public final void run() {
        this.listener.onMessage(this.msg);
    }
}
