/*
 * Ends a failed LastReadManager profile request by delivering null through
 * LastReadManager.deliverResult, the same value ProfileResponseListener2 delivers for a null
 * reply.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * 请求失败时返回空结果的监听者
 */
final class ProfileErrorListener2 implements ErrorListener {

    final LastReadManager repository;

    final ResultCallback callback;

    ProfileErrorListener2(LastReadManager receiver, ResultCallback callback) {
        this.repository = receiver;
        this.callback = callback;
    }

    /**
     * Ignores the VolleyError, so the callback cannot tell which way the request failed.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        LastReadManager.deliverResult(this.callback, null);
    }
}
