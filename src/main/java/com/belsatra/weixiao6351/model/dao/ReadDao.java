/*
 * Records which detail ids have been read under a given mid, in one table per user. markRead calls
 * find first and inserts only when the (read_mid, detail_id) pair is absent, so repeated calls for
 * the same pair add no row. listByMid returns one ReadEntity for each stored row of a mid. Every
 * method calls ensureTable before touching the table.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.belsatra.weixiao6351.model.jentity.ReadEntity;

import java.util.ArrayList;

public final class ReadDao {

    private DatabaseManager dbManager = DatabaseManager.getInstance();

    private static String tableName() {
        StringBuilder sb = new StringBuilder();
        // Example: stored uid 7 gives "read_dao_7".
        sb.append("read_dao_").append(PreferenceStore.getInstance().getUidLong());
        return sb.toString();
    }

    private void ensureTable() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName()).append(" ( ").append("_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ")
                .append("read_mid LONG, detail_id LONG").append(") ");
        dbManager.execSqlSafely(sb.toString());
    }

    /**
     * Each entity takes mid from the argument and id from detail_id. The result is empty when
     * nothing is stored for that mid or the cursor is null.
     */
    public ArrayList<ReadEntity> listByMid(long mid) {
        ensureTable();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ").append(tableName()).append(" WHERE read_mid = ").append(mid);
        Cursor cursor = dbManager.rawQuery(sb.toString());
        ArrayList<ReadEntity> list = new ArrayList<ReadEntity>();
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ReadEntity e = new ReadEntity();
                        e.mid = mid;
                        e.id = cursor.getLong(cursor.getColumnIndex("detail_id"));
                        list.add(e);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // return what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Checks and then inserts. Because find returns null on any exception, a failed lookup leads
     * to an insert.
     */
    public void markRead(ReadEntity e) {
        ensureTable();
        ReadEntity temp = find(e.mid, e.id);
        if (temp == null) {
            DatabaseManager manager = dbManager;
            String tableName = tableName();
            ContentValues values = new ContentValues();
            values.put("read_mid", e.mid);
            values.put("detail_id", e.id);
            manager.insert(tableName, values);
        }
    }

    /**
     * Returns the first row matching both mid and id, or null if there is none.
     */
    private ReadEntity find(long mid, long id) {
        ensureTable();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ").append(tableName()).append(" WHERE read_mid = ").append(mid).append(" AND detail_id = ").append(id);
        ReadEntity e = null;
        Cursor cursor = dbManager.rawQuery(sb.toString());
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    ReadEntity found = new ReadEntity();
                    found.mid = cursor.getLong(cursor.getColumnIndex("read_mid"));
                    found.id = cursor.getLong(cursor.getColumnIndex("detail_id"));
                    e = found;
                }
            }
        } catch (Exception e1) {
            // treated as not found
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return e;
    }
}
