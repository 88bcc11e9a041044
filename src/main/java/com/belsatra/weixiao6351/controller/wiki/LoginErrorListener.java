/*
 * Turns a network error on the login request (fetchByPair) into a null result for its callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class LoginErrorListener
implements
        ErrorListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in fetchByPair()
     */
    final ResultCallback callback;

    LoginErrorListener(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The caller cannot tell a network error from a success whose "message" failed to parse;
        // both give null.
        AccountController.deliverResult(callback, null);
    }
}
