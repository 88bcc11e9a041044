/*
 * Runs on the groupChatThread looper and turns each delayed message from MessageListParser or
 * PollErrorListener into a fresh poll.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belsatra.weixiao6351.view.activity.MainTabActivity;

final class PollHandler extends Handler {
    final GroupChatManager controller;

    PollHandler(GroupChatManager controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        long now = System.currentTimeMillis();
        // Polls only if at least 5 seconds have passed since the last one and
        // MainTabActivity.isShowing is set; otherwise the message is consumed and the chain of
        // scheduled polls ends here.
        if (now - controller.lastSyncTime >= 5000 && MainTabActivity.isShowing) {
            controller.lastSyncTime = now;
            controller.pollNewMessages();
        }
    }
}
