/*
 * A response listener with no effect, for requests that only need to reach the server.
 */
package com.belsatra.weixiao6351.controller.message;

/**
 * For requests whose answer is not used.
 */
final class NoopResponseListener implements com.belsatra.weixiao6351.controller.volley.ResponseListener {

    final MessageController owner;

    NoopResponseListener(MessageController controller) {
        this.owner = controller;
    }

    @Override
    public final void onResponse(Object result) {
    }
}
