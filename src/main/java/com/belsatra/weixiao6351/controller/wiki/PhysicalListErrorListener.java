/*
 * Reports a failed GrowthController request to the caller as a null result via deliverResult.
 * PhysicalListListener also delivers null for a null reply, so callers see a single value for
 * failure.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class PhysicalListErrorListener implements ErrorListener {
    final GrowthController manager;
    final ResultCallback callback;

    PhysicalListErrorListener(GrowthController manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        manager.deliverResult(callback, null);
    }
}
