/*
 * Despite its name, this acts as the error listener for BureauController requests: any Volley
 * error, whatever its kind, reaches the stored callback as a null result through the controller's
 * deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ResultCallbackWrapper implements ErrorListener {
    final BureauController owner;
    final ResultCallback callback;

    ResultCallbackWrapper(BureauController well, ResultCallback callback) {
        owner = well;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        owner.deliverResult(callback, null);
    }
}
