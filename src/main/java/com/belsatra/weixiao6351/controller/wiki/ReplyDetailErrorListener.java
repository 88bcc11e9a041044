/*
 * Reports a failed reply-detail request by passing null, with the stored callback, to
 * ForumsController.deliverResult, whatever the error was.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ReplyDetailErrorListener implements ErrorListener {
    final ForumsController controller;
    final ResultCallback callback;

    ReplyDetailErrorListener(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    /**
     * The error object is ignored, so the callback cannot tell one network failure from another.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ForumsController.deliverResult(this.callback, null);
    }
}
