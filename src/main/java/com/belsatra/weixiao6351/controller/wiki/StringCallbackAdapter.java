/*
 * Adapts the text answer of the avatar upload (fetchByKey) to the caller's ResultCallback. The
 * text is passed on unparsed; onStart does nothing.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;

final class StringCallbackAdapter
        implements
        StringCallback {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in fetchByKey(String liberaryKey, ResultCallback callback)
     */
    final ResultCallback callback;

    StringCallbackAdapter(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onStart() {}

    @Override
    public void onResult(String message) {
        // The raw text goes to the callback as it is, so the caller must parse it.
        AccountController.deliverResult(callback, message);
    }
}
