/*
 * Turns a network error on the register request (submitAccount) into a null result for its
 * callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class RegisterErrorListener
    implements
        ErrorListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in  submitAccount(String schoolName, String userName, String password, ResultCallback resultCallback)
     */
    final ResultCallback callback;

    RegisterErrorListener(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The caller gets null, the same value a success with an unreadable "message" gives.
        AccountController.deliverResult(callback, null);
    }
}
