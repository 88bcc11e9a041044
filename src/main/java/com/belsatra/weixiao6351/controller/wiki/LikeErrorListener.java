/*
 * Handles a failed like request by sending null to the stored callback via
 * NewsActionController.deliverResult. The callback receives null rather than an entity, and the
 * VolleyError describing the failure is dropped here.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class LikeErrorListener implements ErrorListener {
    final NewsActionController controller;
    final ResultCallback callback;

    LikeErrorListener(NewsActionController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(callback, null);
    }
}
