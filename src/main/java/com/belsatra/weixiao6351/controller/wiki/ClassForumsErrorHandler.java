/*
 * Error path for the class-forums request: whatever the failure, the callback gets null, the same
 * value ClassForumsResponseHandler delivers for a null response body.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ClassForumsErrorHandler implements ErrorListener {
    final ForumsController forumsController;
    final ResultCallback callback;

    ClassForumsErrorHandler(ForumsController forumsController1, ResultCallback callback1) {
        forumsController = forumsController1;
        callback = callback1;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        // The VolleyError is not inspected, so a network failure and an empty reply reach the
        // callback as the same null.
        ForumsController.deliverResult(callback, null);
    }
}
