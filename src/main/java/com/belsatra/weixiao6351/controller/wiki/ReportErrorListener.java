package com.belsatra.weixiao6351.controller.wiki;

/**
 * Status report failures are dropped with no logging or retry.
 */
final class ReportErrorListener implements com.belsatra.weixiao6351.controller.volley.x {
    final PushController owner;

    ReportErrorListener(PushController owner) {
        this.owner = owner;
    }

    @Override
    public final void a(com.belsatra.weixiao6351.controller.volley.ad err) {
    }

}
