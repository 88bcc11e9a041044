/*
 * Turns a network error on the queryPage request into a null result for its callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ResultErrorListener5
        implements
        ErrorListener {
    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in queryPage(String studentTermInSchool, String identityValue, int page, ResultCallback callback)
     */
    final ResultCallback callback;

    ResultErrorListener5(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The callback gets null, so callers can tell a network error from any server answer,
        // which always parses to a ResultEntity.
        AccountController.deliverResult(callback, null);
    }
}
