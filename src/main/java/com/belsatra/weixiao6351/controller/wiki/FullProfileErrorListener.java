/*
 * Turns a network error on the loadProfile request into a null result for its callback, so no
 * profile is saved and the caller gets nothing to show.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class FullProfileErrorListener
        implements
        ErrorListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in  loadProfile(ResultCallback resultCallback)
     */
    final ResultCallback callback;

    FullProfileErrorListener(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // No error detail is passed on; the callback sees only null.
        AccountController.deliverResult(callback, null);
    }
}
