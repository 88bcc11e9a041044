/*
 * Error half of a SchoolCircleApi request. The callback is handed null through the static
 * deliverResult, whatever went wrong, so the failure's message and cause never reach it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * Turns any request fault into a null result for the callback.
 */
final class ClearResultOnErrorListenerH implements ErrorListener {
    final SchoolCircleApi api;
    final ResultCallback callback;

    ClearResultOnErrorListenerH(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
