/*
 * Turns a network error on the loadByPair request into a null result for its callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NullErrorListener
        implements
        ErrorListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in loadByPair
     */
    final ResultCallback callback;

    NullErrorListener(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error itself is discarded; only null reaches the callback.
        AccountController.deliverResult(callback, null);
    }
}
