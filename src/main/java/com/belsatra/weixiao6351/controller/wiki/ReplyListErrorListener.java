/*
 * Reports a failed reply-list request by handing null and the stored callback to
 * ForumsController.deliverResult, without looking at the error.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ReplyListErrorListener implements ErrorListener {
    final ForumsController controller;
    final ResultCallback callback;

    ReplyListErrorListener(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    /**
     * Every failure is reduced to the same null, so the error's kind and message are lost here.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ForumsController.deliverResult(this.callback, null);
    }
}
