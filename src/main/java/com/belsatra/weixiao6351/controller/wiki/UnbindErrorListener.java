/*
 * Error callback for the server unbind request from PushController.unbindServer; it only writes a
 * debug line and ignores the error and owner.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.LogUtils;

final class UnbindErrorListener implements com.belsatra.weixiao6351.controller.volley.ErrorListener {
    final PushController owner;

    UnbindErrorListener(PushController owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(com.belsatra.weixiao6351.controller.volley.VolleyError err) {
        LogUtils.d("push", "[  on unBind2server err ]");
    }

}
