/*
 * Success callback for PushController.reportStatus; the response is ignored and the owner
 * reference goes unused.
 */
package com.belsatra.weixiao6351.controller.wiki;

final class ReportSuccessListener implements com.belsatra.weixiao6351.controller.volley.ResponseListener {
    final PushController owner;

    ReportSuccessListener(PushController owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object res) {
    }

}
