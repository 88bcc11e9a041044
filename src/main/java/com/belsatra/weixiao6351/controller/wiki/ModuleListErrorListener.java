/*
 * Handles errors for ModuleManager.refreshModules. When a broadcast was requested, it still sends
 * ACTION_MODULE_CHANGED with the modules already held, so receivers hear back even though nothing
 * was refreshed.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ModuleListErrorListener implements ErrorListener {
    final ModuleManager manager;
    final boolean broadcast;

    ModuleListErrorListener(ModuleManager manager, boolean broadcast) {
        this.manager = manager;
        this.broadcast = broadcast;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (broadcast) {
            manager.broadcastModulesChanged();
        }
    }
}
