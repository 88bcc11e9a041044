package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ad;
import com.belsatra.weixiao6351.controller.volley.x;

/**
 * Any request error gives the callback null, so the caller is still answered. The error is not
 * passed on.
 */
final class ClearResultOnErrorListenerF implements x {
    final SchoolCircleApi owner;
    final ResultCallback callback;

    ClearResultOnErrorListenerF(SchoolCircleApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void a(ad error) {
        this.owner.deliverResult(this.callback, null);
    }
}
