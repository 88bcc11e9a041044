/*
 * Keeps the list of main screen modules in one table per user. saveAll only appends rows, so
 * replacing the stored list needs deleteAll first; otherwise getAll returns the old and new
 * modules together. getAll rebuilds ModuleEntity objects in the order the query yields the rows.
 * Every method first calls ensureTable, so the table is created on first use.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面配置信息dao
 */
public final class ModuleDao {

    private DatabaseManager dbManager = DatabaseManager.getInstance();

    /**
     * Example: stored uid 7 gives "t_main_modules_v3_7".
     */
    private static String tableName() {
        StringBuilder sb = new StringBuilder();
        sb.append("t_main_modules_v3_").append(PreferenceStore.getInstance().getUidLong());
        return sb.toString();
    }

    private void ensureTable() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName()).append(" ( ").append("_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ")
                .append("title TEXT, ").append("message TEXT, ").append("icon_url TEXT, ").append("url TEXT, ").append("type INTEGER, ")
                .append("new INTEGER, ").append("mid INTEGER ").append(")");
        dbManager.execSqlSafely(sb.toString());
    }

    /**
     * A null where clause deletes every row in the user's table. The return value is the count
     * reported by the manager.
     */
    public int deleteAll() {
        ensureTable();
        String table = tableName();
        int num = (dbManager.delete(table, null, null));
        return num;
    }

    /**
     * Each entity becomes one new row, and rows are not matched on mid. An empty list writes
     * nothing, and a null list throws NullPointerException at the loop.
     */
    public void saveAll(List<ModuleEntity> list) {
        ensureTable();
        for (ModuleEntity e : list) {
            ensureTable();
            DatabaseManager manager = dbManager;
            String tableName = tableName();
            ContentValues values = new ContentValues();
            // Field-to-column mapping: name to title, note to message, icon to icon_url, haveNew
            // to new, id to mid. getAll reads these columns back in the same pairing.
            values.put("title", e.name);
            values.put("message", e.note);
            values.put("icon_url", e.icon);
            values.put("type", e.type);
            values.put("new", e.haveNew);
            values.put("url", e.url);
            values.put("mid", e.id);
            manager.insert(tableName, "_id", values);
        }
    }

    /**
     * Returns null for a null cursor or any exception, and an empty list when the table has no
     * rows.
     */
    public ArrayList<ModuleEntity> getAll() {
        ensureTable();
        ArrayList<ModuleEntity> list = null;
        Cursor cursor = dbManager.query(tableName(), null, (String) null);
        try {
            if (cursor != null) {
                list = new ArrayList<ModuleEntity>();
                if (cursor.moveToFirst()) {
                    int indexTitle = cursor.getColumnIndexOrThrow("title");
                    int indexMessage = cursor.getColumnIndexOrThrow("message");
                    int indexIconUrl = cursor.getColumnIndexOrThrow("icon_url");
                    int indexUrl = cursor.getColumnIndexOrThrow("url");
                    int indexType = cursor.getColumnIndexOrThrow("type");
                    int indexNew = cursor.getColumnIndexOrThrow("new");
                    int indexMid = cursor.getColumnIndexOrThrow("mid");
                    while (!cursor.isAfterLast()) {
                        String title = cursor.getString(indexTitle);
                        String message = cursor.getString(indexMessage);
                        String iconUrl = cursor.getString(indexIconUrl);
                        String url = cursor.getString(indexUrl);
                        int type = cursor.getInt(indexType);
                        int newBar = cursor.getInt(indexNew);
                        long mid = cursor.getLong(indexMid);
                        ModuleEntity t = new ModuleEntity(title, message, iconUrl, type, newBar, mid);
                        // url is set after construction because the constructor call here does not
                        // take it.
                        t.url = url;
                        list.add(t);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
            // Rows read before the failure are discarded, so callers get either the complete list
            // or null.
            list = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
