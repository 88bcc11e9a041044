/*
 * Error half shared by both ParenthoodController requests, the QR code lookup and the bind: any
 * network failure becomes a null handed to the stored callback through the static deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * A failed lookup or bind reaches the callback as null.
 */
final class ParenthoodErrorListener implements ErrorListener {
    final ParenthoodController controller;
    final ResultCallback callback;

    ParenthoodErrorListener(ParenthoodController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ParenthoodController.deliverResult(callback, null);
    }
}
