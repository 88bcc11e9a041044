/*
 * Turns a failed Volley request into a result call: the error object is dropped and the stored
 * callback gets null through EduinManager.deliverResult.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ErrorCallback implements ErrorListener {

    final EduinManager host;
    final ResultCallback callback;

    ErrorCallback(EduinManager host, ResultCallback callback) {
        this.host = host;
        this.callback = callback;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        // Callers see a failure only as a null entity; no error detail reaches them.
        EduinManager.deliverResult(callback, null);
    }
}
