/*
 * Error path for posting a reply: the failure is discarded and null is delivered, which
 * ReplyResponseHandler also sends for a null or non-success response.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ReplyErrorHandler implements ErrorListener {
    final ForumsController forumsController;
    final ResultCallback callback;

    ReplyErrorHandler(ForumsController forumsController1, ResultCallback callback1) {
        forumsController = forumsController1;
        callback = callback1;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        // Every failure reaches the callback as the same null.
        ForumsController.deliverResult(callback, null);
    }
}
