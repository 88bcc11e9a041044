/*
 * Error listener that passes a null result to the callback whenever the request fails, whatever
 * the cause.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ClearOnFailureListener implements ErrorListener {
    final SchoolCircleApi api;
    final ResultCallback callback;

    ClearOnFailureListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * There is no cache fallback here, unlike the class circle error listeners, so a failure
     * always ends in null.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
