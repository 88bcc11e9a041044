/*
 * The error listener of the poll request, and the only shown place where lastFailureTime is
 * written.
 */
package com.belsatra.weixiao6351.controller.message;

/**
 * Records when a poll failed, so shouldPoll backs off.
 */
final class MarkErrorTimeListener implements com.belsatra.weixiao6351.controller.volley.ErrorListener {

    final MessageController owner;

    MarkErrorTimeListener(MessageController controller) {
        this.owner = controller;
    }

    @Override
    public final void onErrorResponse(com.belsatra.weixiao6351.controller.volley.VolleyError error) {
        // This is wall-clock time in milliseconds, the same clock MsgHandler uses for
        // lastAttemptTime.
        this.owner.lastFailureTime = System.currentTimeMillis();
    }
}
