/*
 * Moves poll response handling off the callback: a non-null body is parsed by MessageListParser on
 * the manager's single-thread executor. A null body schedules nothing, so the polling chain stops
 * there.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class PollSuccessListener implements ResponseListener {
    final GroupChatManager controller;

    PollSuccessListener(GroupChatManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onResponse(Object arg0) {
        JSONObject jobj = (JSONObject) arg0;
        if (jobj != null) {
            Thread thread = new Thread(new MessageListParser(controller, jobj));
            controller.executor.execute(thread);
        }
    }
}
