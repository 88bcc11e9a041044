/*
 * Answers any request failure by passing null, with the stored callback, to
 * ForumsController.deliverResult, and drops the error.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ResultErrorListener2 implements ErrorListener {
    final ForumsController controller;
    final ResultCallback callback;

    ResultErrorListener2(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    /**
     * The VolleyError is never inspected, so all failures look alike to the callback.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ForumsController.deliverResult(this.callback, null);
    }
}
