package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ad;
import com.belsatra.weixiao6351.controller.volley.x;

/**
 * On any request error the callback gets null, so the caller still hears back. The error itself is
 * dropped.
 */
final class ClearResultOnErrorListener implements x {
    final SchoolCircleApi owner;
    final ResultCallback callback;

    ClearResultOnErrorListener(SchoolCircleApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void a(ad error) {
        this.owner.deliverResult(this.callback, null);
    }
}
