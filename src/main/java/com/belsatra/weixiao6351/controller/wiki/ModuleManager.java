/*
 * Holds the module list and starts related server requests. When the single instance is created,
 * it loads stored modules on a single-thread executor. refreshModules replaces them from the
 * server through ModuleListListener, which saves them on the same executor, so loads and saves run
 * one after another. The list is tied to a uid in cachedVersion; getModules drops it when the uid
 * has changed and starts a refresh when it is empty. The other methods hand a ResultCallback to a
 * CoreEngine request whose listener classes parse the reply and call deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.content.Intent;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.dao.ModuleDao;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ExploreModuleEntity;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ModuleManager extends BaseController {
    private static ModuleManager inst;

    public static ModuleManager getInstance() {
        if (inst == null) {
            inst = new ModuleManager();
        }

        return inst;
    }

    /**
     * Set by ModuleLoader, ModuleListListener and getModules; both broadcasts send it as the
     * "list" extra.
     */
    ArrayList<ModuleEntity> modules = new ArrayList<ModuleEntity>();
    ModuleDao moduleStore = new ModuleDao();
    /**
     * The uid in effect when modules was last filled; getModules compares it with
     * PreferenceStore's current uid.
     */
    long cachedVersion;

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private ModuleManager() {
        // The executor only calls run on the Thread object, so the Thread itself is never started;
        // it serves as a Runnable wrapping ModuleLoader.
        executor.execute(new Thread(new ModuleLoader(this)));
    }

    public final void fetchTabNames(ResultCallback callback) {
        CoreEngine.getInstance().loadTabNames(new TabNamesListener(this, callback), new NoOpErrorListener(this));
    }

    public final void saveModules(List<ModuleEntity> list) {
        executor.execute(new Thread(new SaveModulesTask(this, list)));
    }

    public final void refreshModules(boolean deliver) {
        CoreEngine.getInstance().loadClassConfigList(new ModuleListListener(this, deliver), new ModuleListErrorListener(this, deliver));
    }

    /**
     * Returns at once. When a refresh is started, the fresh list arrives later through the
     * ACTION_MODULE_CHANGED broadcast, so this call may return an empty list.
     */
    public final ArrayList<ModuleEntity> getModules() {
        if (cachedVersion != PreferenceStore.getInstance().getUidLong()) {
            modules = new ArrayList<ModuleEntity>();
        }
        if (modules == null || modules.isEmpty()) {
            refreshModules(true);
        }
        return modules;
    }

    public final void fetchResult(ResultCallback callback) {
        CoreEngine.getInstance().quitSchool(new ResultListener(this, callback), new CallbackErrorListener2(this, callback));
    }

    public final void broadcastModulesChanged() {
        Intent intent = new Intent("ACTION_MODULE_CHANGED");
        intent.putExtra("list", modules);
        MainApplication.getBroadcastManager().sendBroadcast(intent);
    }

    /**
     * 获取模块列表,请求失败时使用缓存数据
     */
    public final void fetchChatList(ResultCallback callback) {
        CoreEngine.getInstance().loadModules(new ChatListListener(this, callback), new CachedExploreListener(this, callback));
    }

    /**
     * Reads "message" as an array of arrays and keeps both levels of order. For example,
     * [[a,b],[c]] gives two groups with 2 and 1 entities. Any JSON error delivers null rather than
     * the groups parsed so far.
     */
    public final static void parseExploreModules(JSONObject json, ResultCallback callback) {
        ArrayList<ArrayList<ExploreModuleEntity>> modules = new ArrayList<ArrayList<ExploreModuleEntity>>();
        try {
            JSONArray jModules = json.getJSONArray("message");
            int len = jModules.length();
            JSONArray jModule;
            ArrayList<ExploreModuleEntity> items;
            for (int i = 0; i < len; i++) {
                jModule = jModules.getJSONArray(i);
                items = new ArrayList<ExploreModuleEntity>();
                modules.add(items);
                int subLen = jModule.length();
                for (int j = 0; j < subLen; j++) {
                    items.add(JsonUtils.fromJson(jModule.getJSONObject(j).toString(), ExploreModuleEntity.class));
                }
            }
        } catch (JSONException e) {
            deliverResult(callback, null);
            return;
        }

        deliverResult(callback, modules);
    }

    /**
     * 广播聊天变更,附带模块列表
     */
    public final void broadcastChatChanged() {
        Intent intent = new Intent("ACTION_CHAT_CHANGED");
        intent.putExtra("list", modules);
        MainApplication.getBroadcastManager().sendBroadcast(intent);
    }

    /**
     * The title text depends on whether AccountController.isBureau reports a bureau account.
     */
    public final static String getListTitle() {
        String text;
        if (AccountController.isBureau()) {
            text = "部门列表";
        } else {
            text = "班级列表";
        }
        return text;
    }
}
