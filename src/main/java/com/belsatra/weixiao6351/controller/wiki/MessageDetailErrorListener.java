/*
 * Error half of a school profile request, paired with MessageDetailResponseListener; it holds the
 * controller and callback from construction and turns any network failure into a null delivered
 * through the controller.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

/**
 * A failed school profile request reaches the callback as null.
 */
final class MessageDetailErrorListener implements ErrorListener {
    final OverturnController controller;
    final ResultCallback callback;

    MessageDetailErrorListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(callback, null);
    }
}
