/*
 * Stores group chat messages in SQLite, with one table for each group and logged-in user, through
 * the `manager` inherited from BaseDao. Each public method builds the table name from a group id
 * and the user id held by PreferenceStore. All methods except the two deletes first call
 * ensureTable, so the table exists and has the att_size and amr_read columns. Writes are built by
 * toValues. Reads run rawQuery and pass the cursor to readOne or readList, which map the same
 * columns onto GroupMessageEntity fields, and the caller closes the cursor in a finally block.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

import java.util.ArrayList;

public final class GroupMessageDao extends BaseDao {

    /**
     * Returns null for a null cursor and also for a query with no rows. Otherwise it maps only the
     * first row. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException,
     * which the calling methods catch and log before returning null.
     */
    private static GroupMessageEntity readOne(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        GroupMessageEntity v = null;
        // moveToFirst is false when the result is empty, so v stays null and the method returns
        // null.
        if (cursor.moveToFirst()) {
            int indexId = cursor.getColumnIndexOrThrow("_id");
            int indexMid = cursor.getColumnIndexOrThrow("service_id");
            int indexGid = cursor.getColumnIndexOrThrow("group_id");
            int indexCid = cursor.getColumnIndexOrThrow("class_id");
            int indexMsgId = cursor.getColumnIndexOrThrow("msg_id");
            int indexUid = cursor.getColumnIndexOrThrow("user_id");
            int indexMsgType = cursor.getColumnIndexOrThrow("msg_type");
            int indexStatus = cursor.getColumnIndexOrThrow("status");
            int indexContent = cursor.getColumnIndexOrThrow("content");
            int indexAvatar = cursor.getColumnIndexOrThrow("avatar");
            int indexName = cursor.getColumnIndexOrThrow("name");
            int indexPath = cursor.getColumnIndexOrThrow("att_path");
            int indexUrl = cursor.getColumnIndexOrThrow("att_url");
            int indexCreateTime = cursor.getColumnIndexOrThrow("create_time");
            int indexAttSize = cursor.getColumnIndexOrThrow("att_size");
            int indexAmrRead = cursor.getColumnIndexOrThrow("amr_read");
            v = new GroupMessageEntity();
            cursor.getLong(indexId);
            v.mid = cursor.getLong(indexMid);
            v.gid = cursor.getLong(indexGid);
            v.cid = cursor.getLong(indexCid);
            v.msgid = cursor.getLong(indexMsgId);
            v.uid = cursor.getLong(indexUid);
            v.type = cursor.getShort(indexMsgType);
            v.status = cursor.getShort(indexStatus);
            v.message = cursor.getString(indexContent);
            v.avatar = cursor.getString(indexAvatar);
            v.name = cursor.getString(indexName);
            v.path = cursor.getString(indexPath);
            v.url = cursor.getString(indexUrl);
            v.dateline = cursor.getLong(indexCreateTime);
            v.size = cursor.getInt(indexAttSize);
            v.amrRead = cursor.getInt(indexAmrRead);
        }
        return v;
    }

    /**
     * Returns null only for a null cursor; a query with no rows gives an empty list. Column
     * indexes are looked up once on the first row and reused for every row, so the entities are
     * added in the order the cursor yields them.
     */
    private static ArrayList<GroupMessageEntity> readList(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        ArrayList<GroupMessageEntity> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            int indexId = cursor.getColumnIndexOrThrow("_id");
            int indexMid = cursor.getColumnIndexOrThrow("service_id");
            int indexGid = cursor.getColumnIndexOrThrow("group_id");
            int indexCid = cursor.getColumnIndexOrThrow("class_id");
            int indexMsgId = cursor.getColumnIndexOrThrow("msg_id");
            int indexUid = cursor.getColumnIndexOrThrow("user_id");
            int indexMsgType = cursor.getColumnIndexOrThrow("msg_type");
            int indexStatus = cursor.getColumnIndexOrThrow("status");
            int indexContent = cursor.getColumnIndexOrThrow("content");
            int indexAvatar = cursor.getColumnIndexOrThrow("avatar");
            int indexName = cursor.getColumnIndexOrThrow("name");
            int indexPath = cursor.getColumnIndexOrThrow("att_path");
            int indexUrl = cursor.getColumnIndexOrThrow("att_url");
            int indexCreateTime = cursor.getColumnIndexOrThrow("create_time");
            int indexAttSize = cursor.getColumnIndexOrThrow("att_size");
            int indexAmrRead = cursor.getColumnIndexOrThrow("amr_read");
            // Starts on the row moveToFirst selected and ends when the cursor passes the last row,
            // turning each row into exactly one entity.
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                GroupMessageEntity v = new GroupMessageEntity();
                cursor.getLong(indexId);
                v.mid = cursor.getLong(indexMid);
                v.gid = cursor.getLong(indexGid);
                v.cid = cursor.getLong(indexCid);
                v.msgid = cursor.getLong(indexMsgId);
                v.uid = cursor.getLong(indexUid);
                v.type = cursor.getShort(indexMsgType);
                v.status = cursor.getShort(indexStatus);
                v.message = cursor.getString(indexContent);
                v.avatar = cursor.getString(indexAvatar);
                v.name = cursor.getString(indexName);
                v.path = cursor.getString(indexPath);
                v.url = cursor.getString(indexUrl);
                v.dateline = cursor.getLong(indexCreateTime);
                v.size = cursor.getInt(indexAttSize);
                v.amrRead = cursor.getInt(indexAmrRead);
                list.add(v);
            }
        }
        return list;
    }

    /**
     * The column names here must match those that readOne and readList look up with
     * getColumnIndexOrThrow, or reads fail. For a table that already exists, CREATE TABLE IF NOT
     * EXISTS leaves it unchanged, so the missing columns are added one at a time below. The
     * hasColumn checks stop a column from being added twice. This runs on every insert, page, find
     * and update.
     */
    private void ensureTable(String tableName) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" ( ")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ")
                .append("service_id INTEGER, group_id INTEGER, class_id INTEGER, msg_id INTEGER, user_id INTEGER, msg_type INTEGER, status INTEGER, ")
                .append("content TEXT, avatar TEXT, name TEXT, att_path TEXT, att_url TEXT, create_time INTEGER ").append(", att_size INTEGER ")
                .append(", amr_read INTEGER ").append(")");
        manager.execSqlSafely(sb.toString());
        // Older tables may lack these columns
        if (!manager.hasColumn(tableName, "att_size")) {
            manager.execSqlSafely(addColumnSql(tableName, "att_size"));
        }
        if (!manager.hasColumn(tableName, "amr_read")) {
            manager.execSqlSafely(addColumnSql(tableName, "amr_read"));
        }
    }

    /**
     * Example: gid 42 with stored uid 7 gives "GROUP_MSG_42_TABLE_7", so each user on the device
     * gets their own table for the same group.
     */
    private static String tableName(long gid) {
        StringBuilder sb = new StringBuilder();
        sb.append("GROUP_MSG_").append(gid).append("_TABLE").append("_").append(PreferenceStore.getInstance().getUidLong());
        return sb.toString();
    }

    /**
     * _id is left out, so AUTOINCREMENT assigns it on insert. update reuses these values, so every
     * other column of the matched rows is overwritten, including with null strings from the
     * entity.
     */
    private static ContentValues toValues(GroupMessageEntity entity) {
        ContentValues values = new ContentValues();
        values.put("service_id", entity.mid);
        values.put("group_id", entity.gid);
        values.put("class_id", entity.cid);
        values.put("user_id", entity.uid);
        values.put("msg_id", entity.msgid);
        values.put("msg_type", (int) entity.type);
        values.put("status", entity.status);
        values.put("content", entity.message);
        values.put("avatar", entity.avatar);
        values.put("name", entity.name);
        values.put("att_path", entity.path);
        values.put("att_url", entity.url);
        values.put("create_time", entity.dateline);
        values.put("att_size", entity.size);
        values.put("amr_read", entity.amrRead);
        return values;
    }

    /**
     * The first message of a group creates its table, which is why the table is ensured before
     * inserting. Returns the value of insert.
     */
    public long insert(GroupMessageEntity entity) {
        String tableName = tableName(entity.gid);
        ensureTable(tableName);
        ContentValues values = toValues(entity);
        return manager.insert(tableName, "_id", values);
    }

    /**
     * The table is chosen from gid and rows are matched on group_id, so every row in that group's
     * table with that id is removed. Returns true only when at least one row was deleted.
     */
    public boolean deleteByGroup(long gid) {
        boolean deleted = false;
        String tableName = tableName(gid);
        String where = "group_id=" + gid;
        int num = manager.delete(tableName, where, null);
        if (num > 0) {
            deleted = true;
        }
        return deleted;
    }

    /**
     * The table comes from entity.gid and the row from entity.msgid, so gid must be the group the
     * message was inserted under or nothing matches.
     */
    public boolean deleteByMsgId(GroupMessageEntity entity) {
        boolean deleted = false;
        String tableName = tableName(entity.gid);
        String where = "msg_id=" + entity.msgid;
        int num = manager.delete(tableName, where, null);
        if (num > 0) {
            deleted = true;
        }
        return deleted;
    }

    // 排序 create_time ASC , service_id ASC
    public ArrayList<GroupMessageEntity> page(long gid, long offset, int limit) {
        ArrayList<GroupMessageEntity> list = null;

        String tableName = tableName(gid);
        ensureTable(tableName);
        StringBuilder sb = new StringBuilder();
        // The inner query takes the newest rows first: it skips `offset` rows and keeps `limit`
        // rows. The outer query then puts them back in chronological order. Example with
        // create_time 1..10: offset 0 and limit 3 give 8,9,10, and offset 3 gives 5,6,7.
        // service_id breaks ties between equal times.
        sb.append("SELECT * FROM ")
                .append("( ").append("SELECT * FROM ").append(tableName)
                .append(" ORDER BY create_time DESC , service_id DESC LIMIT ").append(offset).append(" , ").append(limit)
                .append(" )")
                .append(" ORDER BY create_time ASC , service_id ASC");
        Cursor cursor = manager.rawQuery(sb.toString());
        try {
            list = readList(cursor);
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Uses the same newest-first order as page but keeps one row. Returns null for an empty table
     * or on error.
     */
    public GroupMessageEntity findLatest(long gid) {
        GroupMessageEntity v = null;

        String tableName = tableName(gid);
        ensureTable(tableName);
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * ").append(" FROM ").append(tableName)
                .append(" ORDER BY create_time").append(" DESC ").append(", service_id DESC")
                .append(" LIMIT 1");
        Cursor cursor = manager.rawQuery(sb.toString());
        try {
            v = readOne(cursor);
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return v;
    }

    /**
     * There is no ORDER BY, so if several rows share msg_id, readOne returns whichever row the
     * query yields first.
     */
    public GroupMessageEntity findByMsgId(long msgId, long gid) {
        GroupMessageEntity v = null;

        String tableName = tableName(gid);
        ensureTable(tableName);
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * ").append(" FROM ").append(tableName).append(" WHERE msg_id = ").append(msgId);
        Cursor cursor = manager.rawQuery(sb.toString());
        try {
            v = readOne(cursor);
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return v;
    }

    /**
     * The msg_id is bound as an argument and not concatenated. Returns the number of rows changed,
     * which is 0 when no stored message has that msg_id; in that case nothing is inserted.
     */
    public int update(GroupMessageEntity entity) {
        int num = 0;

        String tableName = tableName(entity.gid);
        ensureTable(tableName);
        ContentValues values = toValues(entity);
        String where = "msg_id=?";
        String[] args = {String.valueOf(entity.msgid)};
        num = manager.update(tableName, values, where, args);
        return num;
    }

    /**
     * Example: ("T", "att_size") gives "ALTER TABLE T ADD att_size INTEGER ". Both columns added
     * by ensureTable are integers.
     */
    private static String addColumnSql(String table, String column) {
        StringBuilder ddlAdd = new StringBuilder();
        ddlAdd.append("ALTER TABLE ").append(table);
        ddlAdd.append(" ADD ").append(column).append(" INTEGER ");
        return ddlAdd.toString();
    }
}
