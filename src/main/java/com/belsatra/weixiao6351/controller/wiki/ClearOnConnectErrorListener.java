/*
 * Error listener that ignores the error's details and reports failure to the caller as a null
 * result.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ClearOnConnectErrorListener implements ErrorListener {
    final SchoolCircleApi api;
    final ResultCallback callback;

    ClearOnConnectErrorListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Every kind of VolleyError reaches the callback as the same null value, with no retry or
     * cache lookup.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
