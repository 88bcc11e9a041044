/*
 * Caches JSON text in one table per user, with rows keyed by an integer index, a type string and
 * an optional detail id. Every method first calls ensureTable. save inserts a row and the
 * getContent methods return json_content from the first matching row. The getLastIndex methods
 * return the highest json_index for a type, or for a type and detail id, and -1 when there is
 * none. The delete methods remove rows by type. String values pass through quote before being
 * placed in the SQL, while numbers are appended directly.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.TJson;

public final class JsonDao {

    private DatabaseManager dbManager = DatabaseManager.getInstance();

    /**
     * Example: stored uid 7 gives "json_dao_v1_7".
     */
    private static String tableName() {
        StringBuilder sb = new StringBuilder();
        sb.append("json_dao_v1_").append((PreferenceStore.getInstance()).getUidLong());
        return sb.toString();
    }

    // Doubles single quotes so a value can be embedded in a quoted SQL literal.
    private static String quote(String value) {
        // String.valueOf turns a null type into the text "null", so a null argument matches rows
        // whose json_type is that text and not SQL NULL. Example: O'Brien becomes O''Brien.
        return String.valueOf(value).replace("'", "''");
    }

    private void ensureTable() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(tableName())
                .append(" ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, json_index INTEGER, json_type TEXT, json_detail_id INTEGER, json_content TEXT)");
        dbManager.execSqlSafely(sb.toString());
    }

    /**
     * There is no duplicate check, so saving the same index and type twice stores two rows.
     * getContent then returns whichever row the query yields first.
     */
    public long save(TJson json) {
        ensureTable();
        DatabaseManager manager = this.dbManager;
        String tableName = tableName();
        ContentValues values = new ContentValues();
        values.put("json_index", json.jsonIndex);
        values.put("json_type", json.jsonType);
        values.put("json_content", json.json);
        values.put("json_detail_id", json.jsonDetailId);
        return manager.insert(tableName, "_id", values);
    }

    public String getContent(int index, String type) {
        String content = null;
        ensureTable();
        Cursor cursor = this.dbManager.query(tableName(), "json_index=" + index + " AND json_type = '" + quote(type) + "'", null);

        try {
            // A null cursor throws here; the catch logs it and the method returns null, the same
            // result as when no row matches.
            if (cursor.moveToFirst()) {
                int indexJson = cursor.getColumnIndexOrThrow("json_content");
                content = cursor.getString(indexJson);
            }
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return content;
    }

    public int getLastIndex(String type) {
        int index = -1;
        ensureTable();
        // Rows are ordered by json_index descending, so the first row holds the highest index. -1
        // means no row of that type or an error.
        Cursor cursor = this.dbManager.query(tableName(), "json_type = '" + quote(type) + "'", "json_index DESC");

        try {
            if (cursor.moveToFirst()) {
                index = cursor.getInt(cursor.getColumnIndexOrThrow("json_index"));
            }
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return index;
    }

    public int getLastIndexByDetail(String type, long detailId) {
        int index = -1;
        ensureTable();
        // Works like getLastIndex, but only counts rows whose json_detail_id also equals detailId.
        Cursor cursor = this.dbManager.query(tableName(), "json_type = '" + quote(type) + "'" + " AND json_detail_id = " + detailId, "json_index DESC");

        try {
            if (cursor.moveToFirst()) {
                index = cursor.getInt(cursor.getColumnIndexOrThrow("json_index"));
            }
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return index;
    }

    /**
     * Like getContent, but the row must also match detailId. Rows saved with a different detail id
     * are ignored even if index and type match.
     */
    public String getContentByDetail(int index, String type, long detailId) {
        String content = null;
        ensureTable();
        Cursor cursor = this.dbManager.query(tableName(), "json_index=" + index + " AND json_type = '" + quote(type) + "'" + " AND json_detail_id = " + detailId, null);

        try {
            if (cursor.moveToFirst()) {
                int indexJson = cursor.getColumnIndexOrThrow("json_content");
                content = cursor.getString(indexJson);
            }
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return content;
    }

    /**
     * Removes every row of the type, whatever its index or detail id.
     */
    public int deleteByType(String type) {
        ensureTable();
        int count = 0;
        String delete2 = "delete from " + tableName() + " where json_type = '" + quote(type) + "'";
        DatabaseManager manager = this.dbManager;
        String sql = delete2;
        manager.execSql(sql);

        return count;
    }

    /**
     * Removes only rows whose type and detail id both match, leaving the type's other detail ids
     * in place.
     */
    public int deleteByTypeAndDetail(String type, long detailId) {
        ensureTable();
        int count = 0;
        String delete2 = "delete from " + tableName() + " where json_type = '" + quote(type) + "'" + " and json_detail_id = " + detailId;
        DatabaseManager manager = this.dbManager;
        String sql = delete2;
        manager.execSql(sql);
        return count;
    }
}
