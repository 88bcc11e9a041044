/*
 * Delivers null to the callback on request failure; the VolleyError is not examined.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ResultOnlyErrorListener implements ErrorListener {
    final ClassController owner;
    final ResultCallback callback;

    ResultOnlyErrorListener(ClassController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ClassController.deliverResult(this.callback, null);
    }
}
