/*
 * Reports a failed deleteMessage request to the caller by passing null to
 * SystemMessageController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * deleteMessage 请求失败时的监听者
 */
final class MessageDeleteErrorListener implements ErrorListener {

    final SystemMessageController controller;

    final ResultCallback callback;

    MessageDeleteErrorListener(SystemMessageController receiver, ResultCallback callback) {
        this.controller = receiver;
        this.callback = callback;
    }

    /**
     * The VolleyError is not inspected, so every kind of failure reaches the callback the same
     * way, as null.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        SystemMessageController.deliverResult(this.callback, null);
    }
}
