/*
 * Keeps polling going after a failed poll request: the next trigger is posted to pollHandler after
 * a fixed 180 seconds. If no poll has scheduled a handler yet, the handler and its groupChatThread
 * looper are created first. retryCount is left untouched.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.os.HandlerThread;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class PollErrorListener implements ErrorListener {
    final GroupChatManager controller;

    PollErrorListener(GroupChatManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onErrorResponse(VolleyError arg0) {
        if (controller.pollHandler == null) {
            HandlerThread thread = new HandlerThread("groupChatThread");
            thread.start();
            controller.pollHandler = new PollHandler(controller, thread.getLooper());
        }
        controller.pollHandler.sendEmptyMessageDelayed(0, 180000);
    }
}
