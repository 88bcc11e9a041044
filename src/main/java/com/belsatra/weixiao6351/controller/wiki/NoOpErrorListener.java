/*
 * Handles errors for ModuleManager.fetchTabNames by ignoring them. The stored tab names stay as
 * they were, and the caller's callback is not invoked.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NoOpErrorListener implements ErrorListener {
    final ModuleManager manager;

    NoOpErrorListener(ModuleManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
