/*
 * Turns a network error on the loadByName request into a null result for its callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class SchoolTypeErrorListener
        implements
        ErrorListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback  in  loadByName(String sth, ResultCallback callback)
     */
    final ResultCallback callback;

    SchoolTypeErrorListener(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The callback gets null, the same value a null response gives in SchoolTypeListener.
        AccountController.deliverResult(callback, null);
    }
}
