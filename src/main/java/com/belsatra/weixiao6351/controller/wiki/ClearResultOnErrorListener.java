/*
 * Reports any request failure to the callback as a null result through the owner.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ClearResultOnErrorListener implements ErrorListener {
    final SchoolCircleApi owner;
    final ResultCallback callback;

    ClearResultOnErrorListener(SchoolCircleApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The VolleyError is not inspected, so every kind of failure looks the same to the caller.
        this.owner.deliverResult(this.callback, null);
    }
}
