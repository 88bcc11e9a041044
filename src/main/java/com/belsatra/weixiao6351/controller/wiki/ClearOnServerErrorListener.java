/*
 * Error listener that delivers a null result to the callback for every failure, ignoring the error
 * passed in.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ClearOnServerErrorListener implements ErrorListener {
    final SchoolCircleApi api;
    final ResultCallback callback;

    ClearOnServerErrorListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * No cached data is tried first, so an offline failure yields null at once.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
