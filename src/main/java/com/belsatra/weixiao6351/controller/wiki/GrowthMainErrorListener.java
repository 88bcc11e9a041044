/*
 * Error side of loadGrowthMainByCode. A network failure reaches the callback only as null, which
 * also stands for a response that came back empty.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class GrowthMainErrorListener implements ErrorListener {
    final GrowthController controller;
    final ResultCallback callback;

    GrowthMainErrorListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(this.callback, null);
    }
}
