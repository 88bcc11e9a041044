package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.LogUtils;

/**
 * Only logs an unbind failure. The push service state and bind flag are left unchanged.
 */
final class UnbindErrorListener implements com.belsatra.weixiao6351.controller.volley.x {
    final PushController owner;

    UnbindErrorListener(PushController owner) {
        this.owner = owner;
    }

    @Override
    public final void a(com.belsatra.weixiao6351.controller.volley.ad err) {
        LogUtils.d("push", "[  on unBind2server err ]");
    }

}
