/*
 * Handles errors for MonitorManager.fetchMonitorList by reporting any failure as a null result
 * through deliverResult. This way the caller's callback runs whether the request succeeds or
 * fails.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class MonitorListErrorListener implements ErrorListener {
    final MonitorManager manager;
    final ResultCallback callback;

    MonitorListErrorListener(MonitorManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        manager.deliverResult(callback, null);
    }
}
