/*
 * A failed vote request is reported to the stored callback as null through
 * NewsActionController.deliverResult. The VolleyError is dropped, so callers only learn that no
 * entity arrived.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class VoteErrorListener implements ErrorListener {
    final NewsActionController controller;
    final ResultCallback callback;

    VoteErrorListener(NewsActionController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(callback, null);
    }
}
