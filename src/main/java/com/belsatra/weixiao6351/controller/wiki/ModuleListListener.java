/*
 * Handles a successful ModuleManager.refreshModules reply. A non-empty server list replaces the
 * manager's modules, minus the first module of type 9. The list is stamped with the current uid
 * and broadcast if asked. It is then persisted in the background through saveModules. A null
 * reply, an unparsable one or an empty message list leaves the manager unchanged.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;
import com.belsatra.weixiao6351.model.jentity.ModuleListEntity;

import java.util.ArrayList;

import org.json.JSONObject;

final class ModuleListListener implements ResponseListener {
    final ModuleManager manager;
    final boolean broadcast;

    ModuleListListener(ModuleManager manager, boolean broadcast) {
        this.manager = manager;
        this.broadcast = broadcast;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        if (json != null) {
            ModuleListEntity entity = JsonUtils.fromJson(json.toString(), ModuleListEntity.class);
            if (entity != null && entity.message != null && !entity.message.isEmpty()) {
                manager.modules = entity.message;
                // 移除第一个 type 为 9 的模块
                ArrayList<ModuleEntity> list = manager.modules;
                // The break right after remove ends the loop before the iterator advances over the
                // changed list.
                for (ModuleEntity module : list) {
                    if (module.type == 9) {
                        list.remove(module);
                        break;
                    }
                }
                manager.modules = list;
                // getModules compares this stamp with the current uid and discards the list when
                // they differ.
                manager.cachedVersion = PreferenceStore.getInstance().getUidLong();
                if (broadcast) {
                    manager.broadcastModulesChanged();
                }
                manager.saveModules(manager.modules);
            }
        }
    }
}
