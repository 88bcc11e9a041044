/*
 * Reports a failed comment request to the stored callback as null via
 * NewsActionController.deliverResult. Callers can then tell a network failure apart from the
 * ResultEntity that CommentSuccessListener delivers.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class CommentErrorListener implements ErrorListener {
    final NewsActionController controller;
    final ResultCallback callback;

    CommentErrorListener(NewsActionController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(callback, null);
    }
}
