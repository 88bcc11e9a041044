/*
 * Sends null to the stored callback through NewsActionController.deliverResult whenever a favorite
 * request fails at the network level. The VolleyError is neither inspected nor passed on, so the
 * callback cannot see the cause.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class FavoriteErrorListener implements ErrorListener {
    final NewsActionController controller;
    final ResultCallback callback;

    FavoriteErrorListener(NewsActionController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(callback, null);
    }
}
