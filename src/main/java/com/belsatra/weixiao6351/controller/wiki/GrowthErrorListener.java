/*
 * Error side of getFootprints. Every VolleyError is turned into a null result for the callback,
 * with the error itself dropped.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class GrowthErrorListener implements ErrorListener {
    final GrowthController controller;
    final ResultCallback callback;

    GrowthErrorListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;
        this.callback = callback;
    }

    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(this.callback, null);
    }
}
