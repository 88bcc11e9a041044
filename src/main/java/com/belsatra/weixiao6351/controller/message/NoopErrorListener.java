/*
 * An error listener with no effect, for requests where a failure needs no handling and leaves no
 * state behind.
 */
package com.belsatra.weixiao6351.controller.message;

/**
 * For requests whose failure is ignored.
 */
final class NoopErrorListener implements com.belsatra.weixiao6351.controller.volley.ErrorListener {

    final MessageController owner;

    NoopErrorListener(MessageController controller) {
        this.owner = controller;
    }

    @Override
    public final void onErrorResponse(com.belsatra.weixiao6351.controller.volley.VolleyError error) {
    }
}
