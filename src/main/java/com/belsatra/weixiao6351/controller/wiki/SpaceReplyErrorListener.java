/*
 * Reports a failed GrowthController request to the caller as a null result via deliverResult.
 * SpaceReplyListener delivers the same null when it receives a null reply.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class SpaceReplyErrorListener implements ErrorListener {
    final GrowthController manager;
    final ResultCallback callback;

    SpaceReplyErrorListener(GrowthController manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        manager.deliverResult(callback, null);
    }
}
