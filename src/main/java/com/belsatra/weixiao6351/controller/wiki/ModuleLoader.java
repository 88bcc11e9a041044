/*
 * Queued by ModuleManager's constructor. Fills the in-memory module list from the local ModuleDao
 * and records the current uid as the list's owner.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class ModuleLoader implements Runnable {
    final ModuleManager manager;

    ModuleLoader(ModuleManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.modules = manager.moduleStore.getAll();
        manager.cachedVersion = PreferenceStore.getInstance().getUidLong();
    }
}
