/*
 * Ends a failed LastReadManager request by delivering null through LastReadManager.deliverResult,
 * without reading any cache, unlike SubscriptionListCacheListener.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * 请求失败时返回空结果的监听者
 */
final class SubscriptionErrorListener implements ErrorListener {

    final LastReadManager repository;

    final ResultCallback callback;

    SubscriptionErrorListener(LastReadManager receiver, ResultCallback callback) {
        this.repository = receiver;
        this.callback = callback;
    }

    /**
     * The VolleyError is ignored, so every failure kind reaches the callback as the same null.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        LastReadManager.deliverResult(this.callback, null);
    }
}
