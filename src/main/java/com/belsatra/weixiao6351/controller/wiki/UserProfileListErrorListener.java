/*
 * Turns a network error on the loadList request into a null result for its callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class UserProfileListErrorListener
        implements
        ErrorListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in loadList(ResultCallback resultCallback)
     */
    final ResultCallback callback;

    UserProfileListErrorListener(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // No error detail survives; the callback sees only null.
        AccountController.deliverResult(callback, null);
    }
}
