/*
 * Error side of loadSpaceStatus. A network error reaches the callback as null, so the callback
 * can't tell it apart from an empty response.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class SpaceStatusErrorListener implements ErrorListener {
    final GrowthController controller;
    final ResultCallback callback;

    SpaceStatusErrorListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(this.callback, null);
    }
}
