/*
 * Failure half of the submitAnswer request: the error is ignored and the callback receives null,
 * the same value ResultResponseListener gives for a null body.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class InteractionErrorListener implements ErrorListener {
    final EduinManager controller;
    final ResultCallback callback;

    InteractionErrorListener(EduinManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

	@Override
    public final void onErrorResponse(VolleyError arg0) {
        EduinManager.deliverResult(callback, null);
    }
}
