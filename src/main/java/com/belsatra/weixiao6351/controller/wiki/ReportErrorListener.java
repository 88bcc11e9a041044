/*
 * Error callback for PushController.reportStatus that ignores the failure; nothing is logged,
 * retried or passed to the owner.
 */
package com.belsatra.weixiao6351.controller.wiki;

final class ReportErrorListener implements com.belsatra.weixiao6351.controller.volley.ErrorListener {
    final PushController owner;

    ReportErrorListener(PushController owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(com.belsatra.weixiao6351.controller.volley.VolleyError err) {
    }

}
