/*
 * Runs on the given looper. Each message-0 tick checks the owner's poll gate, records the attempt
 * time, starts a pull, and schedules itself again.
 */
package com.belsatra.weixiao6351.controller.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The poll loop of MessageController: on each tick it pulls offline messages when shouldPoll
 * allows, then posts the next tick after pollInterval.
 */
final class MsgHandler extends Handler {

    final MessageController owner;

    MsgHandler(MessageController controller, Looper looper) {
        super(looper);
        this.owner = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (this.owner.shouldPoll()) {
            // A failure after this time is what shouldPoll reads as a failed attempt.
            this.owner.lastAttemptTime = System.currentTimeMillis();
            this.owner.pullOfflineMsgs();
        }
        // The next tick is posted even when the poll was skipped, so the loop keeps going.
        // pollInterval is read on each tick, so a change takes effect from the next one.
        sendEmptyMessageDelayed(0, this.owner.pollInterval);
    }
}
