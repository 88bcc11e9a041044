/*
 * Reports a failed markMessageRead request by delivering null through
 * SystemMessageController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * markMessageRead 请求失败时的监听者
 */
final class MessageMarkErrorListener implements ErrorListener {

    final SystemMessageController controller;

    final ResultCallback callback;

    MessageMarkErrorListener(SystemMessageController receiver, ResultCallback callback) {
        this.controller = receiver;
        this.callback = callback;
    }

    /**
     * The VolleyError is dropped, so the callback only receives null, while a reply that does
     * arrive is handed on by MessageMarkResponseListener as a ResultEntity.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        SystemMessageController.deliverResult(this.callback, null);
    }
}
