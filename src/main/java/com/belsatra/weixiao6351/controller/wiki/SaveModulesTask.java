/*
 * Replaces every stored module with the given list. The delete runs before the save, so the store
 * holds only this list. It runs on ModuleManager's single-thread executor.
 */
package com.belsatra.weixiao6351.controller.wiki;

import java.util.List;

final class SaveModulesTask implements Runnable {
    final ModuleManager manager;
    final List list;

    SaveModulesTask(ModuleManager manager, List list) {
        this.manager = manager;
        this.list = list;
    }

    @Override
    public final void run() {
        manager.moduleStore.deleteAll();
        manager.moduleStore.saveAll(list);
    }
}
