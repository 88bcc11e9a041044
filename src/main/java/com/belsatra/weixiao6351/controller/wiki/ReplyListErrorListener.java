package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.x;

final class ReplyListErrorListener implements x {
    final ForumsController controller;
    final ResultCallback callback;

    ReplyListErrorListener(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    @Override
    public final void a(VolleyError error) {
        // The error is dropped and null is delivered, matching the null-body case of the response
        // path.
        ForumsController.deliverResult(this.callback, null);
    }
}
