/*
 * Turns a network error on the loadByNamePair request into a null result for its callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ResultEntityErrorListener2
        implements
        ErrorListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in  loadByNamePair
     */
    final ResultCallback callback;

    ResultEntityErrorListener2(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // No error detail is kept; the callback receives only null.
        AccountController.deliverResult(callback, null);
    }
}
