/*
 * Reports a failed homework request by passing null, with the stored callback, to
 * ForumsController.deliverResult, and ignores the error itself.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class HomeworkErrorListener2 implements ErrorListener {
    final ForumsController controller;
    final ResultCallback callback;

    HomeworkErrorListener2(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    /**
     * The VolleyError is not read, so timeouts and server errors all reach the callback as the
     * same null.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ForumsController.deliverResult(this.callback, null);
    }
}
