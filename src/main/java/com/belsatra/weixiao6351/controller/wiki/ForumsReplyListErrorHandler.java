/*
 * Error path for the forums reply-list request: it reports failure by delivering null and, unlike
 * ReplyListErrorHandler, does not try any stored copy of the data.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ForumsReplyListErrorHandler implements ErrorListener {
    final ForumsController forumsController;
    final ResultCallback callback;

    ForumsReplyListErrorHandler(ForumsController forumsController1, ResultCallback callback1) {
        forumsController = forumsController1;
        callback = callback1;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        // The error details are dropped, so the callback gets no reason for the failure.
        ForumsController.deliverResult(callback, null);
    }
}
