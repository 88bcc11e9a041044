/*
 * Error side of loadGrowthDetail, despite its name. Any network error is reported to the callback
 * as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class FootprintsErrorListener implements ErrorListener {
    final GrowthController controller;
    final ResultCallback callback;

    FootprintsErrorListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;
        this.callback = callback;
    }

    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(this.callback, null);
    }
}
