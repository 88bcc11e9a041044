/*
 * Handles errors for ModuleManager.fetchResult. It calls the callback with null directly instead
 * of going through the manager's deliverResult, the same path ResultListener uses for a null
 * reply.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class CallbackErrorListener2 implements ErrorListener {
    final ModuleManager manager;
    final ResultCallback callback;

    CallbackErrorListener2(ModuleManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        callback.onResult(null);
    }
}
