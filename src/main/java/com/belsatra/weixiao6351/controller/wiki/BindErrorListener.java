/*
 * Error callback for the server bind request that PushController.onBind sends; it only writes a
 * debug line under the "push" tag and ignores both the error and its owner.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.LogUtils;

final class BindErrorListener implements com.belsatra.weixiao6351.controller.volley.ErrorListener {
    final PushController owner;

    BindErrorListener(PushController owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(com.belsatra.weixiao6351.controller.volley.VolleyError err) {
        LogUtils.d("push", "[  on bind2server  err ]");
    }

}
