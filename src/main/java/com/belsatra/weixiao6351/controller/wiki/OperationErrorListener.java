/*
 * Ends a failed BureauController request by passing null to BureauController.deliverResult, so the
 * caller's callback still receives a result.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * 请求失败时返回空结果的监听者
 */
final class OperationErrorListener implements ErrorListener {

    final BureauController repository;

    final ResultCallback callback;

    OperationErrorListener(BureauController receiver, ResultCallback callback) {
        this.repository = receiver;
        this.callback = callback;
    }

    /**
     * The VolleyError is ignored and not passed on to the callback.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        BureauController.deliverResult(this.callback, null);
    }
}
