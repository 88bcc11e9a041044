/*
 * Reports a failed queryMessages request by delivering null through
 * SystemMessageController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * queryMessages 请求失败时的监听者
 */
final class MessageMapErrorListener implements ErrorListener {

    final SystemMessageController controller;

    final ResultCallback callback;

    MessageMapErrorListener(SystemMessageController receiver, ResultCallback callback) {
        this.controller = receiver;
        this.callback = callback;
    }

    /**
     * The error itself is ignored, so the callback cannot tell one failure kind from another, only
     * that no reply was parsed.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        SystemMessageController.deliverResult(this.callback, null);
    }
}
