/*
 * Stores JSON strings in a local JsonDao and reads them back, keyed by a string type, a position
 * index and, in some methods, a detail id. The three save methods share one lock, so the delete or
 * last-index lookup and the save that follows act as one unit; the load methods read without that
 * lock. Callers pick a mode: 0 replaces every row under the key and writes at index 0, and 1
 * appends after the current last index.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.dao.JsonDao;
import com.belsatra.weixiao6351.model.jentity.TJson;

public final class CacheManager {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    public static CacheManager inst;
    private Object lock = new Object();
    private JsonDao store = new JsonDao();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        if (inst == null) {
            inst = new CacheManager();
        }
        return inst;
    }

    // oldIndex 为 0 时清空该类型后从 0 写入, 为 1 时追加到末尾
    public final long saveJson(String json, int type, int oldIndex) {
        long id = 0;
        synchronized (lock) {
            TJson model = new TJson();
            if (oldIndex == 0) {
                store.deleteByType(type + "");
                model.jsonIndex = 0;
            } else if (oldIndex == 1) {
                model.jsonIndex = 1 + store.getLastIndex(type + "");
            }
            model.json = json;
            model.jsonType = type + "";
            id = store.save(model);
        }
        return id;
    }

    /**
     * Same modes as saveJson, but the delete and the last-index lookup cover only rows with this
     * detail id, so each detail keeps its own index sequence.
     */
    public final long saveJsonDetail(String json, int type, int oldIndex, long detailId) {
        long id = 0;
        synchronized (lock) {
            TJson model = new TJson();
            if (oldIndex == 0) {
                store.deleteByTypeAndDetail(type + "", detailId);
                model.jsonIndex = 0;
            } else if (oldIndex == 1) {
                model.jsonIndex = 1 + store.getLastIndexByDetail(type + "", detailId);
            }
            model.json = json;
            model.jsonType = type + "";
            model.jsonDetailId = detailId;
            id = store.save(model);
        }
        return id;
    }

    /**
     * Same as saveJson, but the type arrives already as a string, so keys need not be numbers.
     */
    public final long saveJsonWithType(String json, String viewType, int indexCode) {
        long id = 0;
        synchronized (lock) {
            TJson model = new TJson();
            if (indexCode == 0) {
                store.deleteByType(viewType);
                model.jsonIndex = 0;
            } else if (indexCode == 1) {
                model.jsonIndex = 1 + store.getLastIndex(viewType);
            }
            model.json = json;
            model.jsonType = viewType;

            id = store.save(model);
        }
        return id;
    }

    /**
     * The int type is turned into its decimal string, so rows written by saveJson with that type
     * are found here and by loadJsonByType with the same digits.
     */
    public final String loadJson(int index, int type) {
        return store.getContent(index, type + "");
    }

    public final String loadJsonDetail(int index, int type, long jsonDetailId) {
        return store.getContentByDetail(index, type + "", jsonDetailId);
    }

    public final String loadJsonByType(int index, String type) {
        return store.getContent(index, type);
    }
}
