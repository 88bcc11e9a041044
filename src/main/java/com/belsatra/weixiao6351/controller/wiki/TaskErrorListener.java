/*
 * Reports a failed task request by passing null, with the stored callback, to
 * ForumsController.deliverResult, whatever the error was.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class TaskErrorListener implements ErrorListener {
    final ForumsController controller;
    final ResultCallback callback;

    TaskErrorListener(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    /**
     * The VolleyError is not read, so every failure reaches the callback as the same null.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ForumsController.deliverResult(this.callback, null);
    }
}
