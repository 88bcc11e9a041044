/*
 * Error listener that maps every request failure to a null result delivered to the stored
 * callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ClearOnRequestErrorListener implements ErrorListener {
    final SchoolCircleApi api;
    final ResultCallback callback;

    ClearOnRequestErrorListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The error's cause is discarded, so timeouts and server errors look identical to the
     * callback.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
