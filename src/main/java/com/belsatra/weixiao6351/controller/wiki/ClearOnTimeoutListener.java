/*
 * Error listener whose only action on failure is to deliver a null result through deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ClearOnTimeoutListener implements ErrorListener {
    final SchoolCircleApi api;
    final ResultCallback callback;

    ClearOnTimeoutListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The VolleyError is never inspected, and null reaches the callback whatever went wrong.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
