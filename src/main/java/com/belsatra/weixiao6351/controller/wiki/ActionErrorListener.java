/*
 * Turns any failed network request for this news action into a null result and hands it to the
 * stored callback through NewsActionController.deliverResult. The VolleyError is neither inspected
 * nor forwarded.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ActionErrorListener implements ErrorListener {
    final NewsActionController controller;
    final ResultCallback callback;

    ActionErrorListener(NewsActionController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(callback, null);
    }
}
