/*
 * Keeps one group-chat list table per signed-in user, named from a fixed prefix plus the uid held
 * in PreferenceStore. Every public method first resolves that name and issues CREATE TABLE IF NOT
 * EXISTS. The table therefore appears the first time a user touches it, and a change of user moves
 * all reads and writes to a different table. Rows are keyed by gid for updates and deletes and
 * grouped by cid for listing and unread totals, with toValues and the two readers mapping between
 * rows and GroupChatEntity.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;

import java.util.ArrayList;

public final class GroupChatDao extends BaseDao {
    private static String getTableName() {
        // Resolved on each call rather than cached, so it follows the current uid; for uid 42 the
        // table is GROUP_CHAT_TABLE_V3_42.
        return "GROUP_CHAT_TABLE_V3_" + PreferenceStore.getInstance().getUidLong();
    }

    private static ContentValues toValues(GroupChatEntity group) {
        // The _id column is left out, so inserts get a fresh key and updates keep the existing
        // one.
        ContentValues values = new ContentValues();
        values.put("gid", group.gid);
        values.put("cid", group.cid);
        values.put("status", group.status);
        values.put("alert", group.alert);
        values.put("unread_msg", group.unReadCount);
        values.put("name", group.name);
        values.put("avatar", group.avatar);
        values.put("update_time", group.updateTime);
        values.put("last_message", group.lastMessage);
        return values;
    }

    private static ArrayList<GroupChatEntity> cursorToList(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        ArrayList<GroupChatEntity> results = new ArrayList<>();
        // An empty result leaves the list empty; only a null cursor makes this return null.
        if (cursor.moveToFirst()) {
            int columnIdIdx = cursor.getColumnIndexOrThrow("_id");
            int columnGidIdx = cursor.getColumnIndexOrThrow("gid");
            int columnCidIdx = cursor.getColumnIndexOrThrow("cid");
            int columnStatusIdx = cursor.getColumnIndexOrThrow("status");
            int columnAlertIdx = cursor.getColumnIndexOrThrow("alert");
            int columnNameIdx = cursor.getColumnIndexOrThrow("name");
            int columnLogoIdx = cursor.getColumnIndexOrThrow("avatar");
            int columnReadIdx = cursor.getColumnIndexOrThrow("unread_msg");
            int columnDateIdx = cursor.getColumnIndexOrThrow("update_time");
            int columnMsgIdx = cursor.getColumnIndexOrThrow("last_message");
            while (!cursor.isAfterLast()) {
                GroupChatEntity temp = new GroupChatEntity();
                cursor.getLong(columnIdIdx);
                temp.gid = cursor.getLong(columnGidIdx);
                temp.cid = cursor.getLong(columnCidIdx);
                temp.status = cursor.getInt(columnStatusIdx);
                temp.alert = cursor.getInt(columnAlertIdx);
                temp.updateTime = cursor.getLong(columnDateIdx);
                temp.unReadCount = cursor.getInt(columnReadIdx);
                temp.name = cursor.getString(columnNameIdx);
                temp.avatar = cursor.getString(columnLogoIdx);
                temp.lastMessage = cursor.getString(columnMsgIdx);
                results.add(temp);
                cursor.moveToNext();
            }
        }
        return results;
    }

    private void createTable(String tableName) {
        // Run before any insert, query or update so the per-user table exists under its current
        // name.
        this.manager.execSqlSafely("CREATE TABLE IF NOT EXISTS " + tableName +
                " ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, gid INTEGER, cid INTEGER, status INTEGER, alert INTEGER, " +
                "unread_msg INTEGER, avatar TEXT, last_message TEXT, name TEXT, update_time INTEGER )");
    }

    public final long insert(GroupChatEntity group) {
        String tableName = getTableName();
        // Nothing here stops a second row with the same gid, and update and findByGid later act on
        // all such rows or on the first of them.
        createTable(tableName);
        return this.manager.insert(tableName, "_id", toValues(group));
    }

    // Deletes the rows of this group; true if any row was removed.
    public final boolean existsByGid(GroupChatEntity group) {
        String tableName = getTableName();
        createTable(tableName);
        // The gid is concatenated into the where clause, so no selection arguments are passed. Any
        // positive count of deleted rows becomes true, and zero becomes false.
        return this.manager.delete(tableName, "gid=" + group.gid, (String[]) null) <= 0 ? false : true;
    }

    public final ArrayList<GroupChatEntity> findByCid(long cid) {
        String tableName = getTableName();
        createTable(tableName);
        // Newest update_time comes first, so the most recently active group heads the list.
        Cursor cursor = this.manager.rawQuery("SELECT *  FROM " + tableName + " WHERE cid = " + cid + " ORDER BY update_time DESC");
        // This empty list is kept if cursorToList throws, so a failure returns an empty list while
        // a null cursor returns null.
        ArrayList<GroupChatEntity> list = new ArrayList<>();
        try {
            list = cursorToList(cursor);
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public final int update(GroupChatEntity group) {
        String tableName = getTableName();
        createTable(tableName);
        // Every row sharing this gid receives the same values.
        return this.manager.update(tableName, toValues(group), "gid =? ", new String[]{String.valueOf(group.gid)});
    }

    public final GroupChatEntity findByGid(long gid) {
        String tableName = getTableName();
        createTable(tableName);
        Cursor cursor = this.manager.rawQuery("SELECT *  FROM " + tableName + " WHERE gid=" + gid);
        GroupChatEntity group = null;
        try {
            // Only the first matching row is mapped. No match returns null, and so does a read
            // failure.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIdIdx = cursor.getColumnIndexOrThrow("_id");
                int columnGidIdx = cursor.getColumnIndexOrThrow("gid");
                int columnCidIdx = cursor.getColumnIndexOrThrow("cid");
                int columnStatusIdx = cursor.getColumnIndexOrThrow("status");
                int columnAlertIdx = cursor.getColumnIndexOrThrow("alert");
                int columnNameIdx = cursor.getColumnIndexOrThrow("name");
                int columnLogoIdx = cursor.getColumnIndexOrThrow("avatar");
                int columnReadIdx = cursor.getColumnIndexOrThrow("unread_msg");
                int columnDateIdx = cursor.getColumnIndexOrThrow("update_time");
                int columnMsgIdx = cursor.getColumnIndexOrThrow("last_message");
                group = new GroupChatEntity();
                cursor.getLong(columnIdIdx);
                group.gid = cursor.getLong(columnGidIdx);
                group.cid = cursor.getLong(columnCidIdx);
                group.status = cursor.getInt(columnStatusIdx);
                group.alert = cursor.getInt(columnAlertIdx);
                group.updateTime = cursor.getLong(columnDateIdx);
                group.unReadCount = cursor.getInt(columnReadIdx);
                group.name = cursor.getString(columnNameIdx);
                group.avatar = cursor.getString(columnLogoIdx);
                group.lastMessage = cursor.getString(columnMsgIdx);
            }
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return group;
    }

    public final int sumUnreadByCid(long cid) {
        int count = 0;
        String tableName = getTableName();
        createTable(tableName);
        // SUM adds unread_msg across all groups of this cid; groups with 2 and 5 unread give 7.
        Cursor cursor = this.manager.rawQuery("SELECT sum(unread_msg)  FROM " + tableName + " WHERE cid = " + cid);
        try {
            // A cursor with no row leaves count at 0. A null cursor makes moveToFirst throw, which
            // is logged and also gives 0.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }
}
