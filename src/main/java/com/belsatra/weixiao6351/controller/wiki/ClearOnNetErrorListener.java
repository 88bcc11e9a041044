/*
 * Error listener that reports a failed request to the callback as a null result and does nothing
 * else.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ClearOnNetErrorListener implements ErrorListener {
    final SchoolCircleApi api;
    final ResultCallback callback;

    ClearOnNetErrorListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * Callers must treat null as failure, because no error detail is passed along.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
