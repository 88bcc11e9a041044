/*
 * Handles a network error on a RedDotManager request by passing the manager to
 * RedDotManager.clearAfterError.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ErrorCallback
        implements
        ErrorListener {

    /**
     * RedDotManager
     */
    final RedDotManager manager;

    ErrorCallback(RedDotManager redDotManager) {
        manager = redDotManager;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The VolleyError is not examined; every failure leads to the same clearing step.
        RedDotManager.clearAfterError(this.manager);
    }
}
