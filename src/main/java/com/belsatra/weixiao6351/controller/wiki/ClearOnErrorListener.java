/*
 * Error listener that turns any failed request into a null result for the caller's callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ClearOnErrorListener implements ErrorListener {
    final SchoolCircleApi api;
    final ResultCallback callback;

    ClearOnErrorListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The error object is never read, so the callback cannot tell one kind of failure from
     * another.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
