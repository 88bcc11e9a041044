/*
 * Turns any request failure into a null result for the stored callback through
 * ForumsController.deliverResult, and ignores the error.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ResultErrorListenerB implements ErrorListener {
    final ForumsController controller;
    final ResultCallback callback;

    ResultErrorListenerB(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    /**
     * Because the error is dropped, the callback sees the same null for every kind of failure.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ForumsController.deliverResult(this.callback, null);
    }
}
