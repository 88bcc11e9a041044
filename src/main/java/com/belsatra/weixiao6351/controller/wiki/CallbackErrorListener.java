/*
 * Turns a failed request into a null result: when the error arrives, the stored callback is passed
 * to ClassDataLoader.deliverResult with null, and the VolleyError itself is dropped.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class CallbackErrorListener implements ErrorListener {
    final ClassDataLoader controller;
    final ResultCallback callback;

    CallbackErrorListener(ClassDataLoader controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError arg0) {
        ClassDataLoader.deliverResult(callback, null);
    }
}
