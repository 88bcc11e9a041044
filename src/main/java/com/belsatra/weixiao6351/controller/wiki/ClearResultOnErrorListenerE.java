/*
 * Turns a failed request into a null result for the callback, routed through the owner.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ClearResultOnErrorListenerE implements ErrorListener {
    final SchoolCircleApi owner;
    final ResultCallback callback;

    ClearResultOnErrorListenerE(SchoolCircleApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every VolleyError is handled alike, and the callback sees only null.
        this.owner.deliverResult(this.callback, null);
    }
}
