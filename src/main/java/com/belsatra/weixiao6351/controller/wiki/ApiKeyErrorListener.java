/*
 * Handles a failed api key request by reporting no key: the error is dropped, and the stored
 * callback receives null through ForumsController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ApiKeyErrorListener implements ErrorListener {
    final ForumsController controller;
    final ResultCallback callback;

    ApiKeyErrorListener(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    /**
     * The VolleyError is never read, so every kind of failure reaches the callback as the same
     * null.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ForumsController.deliverResult(this.callback, null);
    }
}
