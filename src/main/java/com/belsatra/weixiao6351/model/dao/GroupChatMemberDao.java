/*
 * Stores group members in one GROUP_MEMBER_TABLE shared by all users, one row per member tagged
 * with its group's gid. Single inserts, deletes by gid and reads by gid each create the table
 * first if needed. saveAll hands the whole list to a GroupMemberSaveTask run through the manager's
 * transaction helper, which calls insert once per member.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.GroupChatMemberEntity;

import java.util.ArrayList;

public final class GroupChatMemberDao extends BaseDao {
    private static ArrayList<GroupChatMemberEntity> cursorToList(Cursor cursor) {
        // Null only for a missing cursor; no rows give an empty list.
        if (cursor == null) {
            return null;
        }
        ArrayList<GroupChatMemberEntity> results = new ArrayList<>();
        if (cursor.moveToFirst()) {
            int columnIdIdx = cursor.getColumnIndexOrThrow("_id");
            int columnUidIdx = cursor.getColumnIndexOrThrow("uid");
            int columnNameIdx = cursor.getColumnIndexOrThrow("name");
            int columnLogoIdx = cursor.getColumnIndexOrThrow("avatar");
            while (!cursor.isAfterLast()) {
                GroupChatMemberEntity temp = new GroupChatMemberEntity();
                cursor.getLong(columnIdIdx);
                temp.avatar = cursor.getString(columnLogoIdx);
                temp.uid = cursor.getLong(columnUidIdx);
                temp.name = cursor.getString(columnNameIdx);
                results.add(temp);
                cursor.moveToNext();
            }
        }
        return results;
    }

    private void createTable(String tableName) {
        this.manager.execSqlSafely("CREATE TABLE IF NOT EXISTS " + tableName +
                " ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, gid INTEGER, uid INTEGER, avatar TEXT, name TEXT )");
    }

    public final long insert(GroupChatMemberEntity dto, long gid) {
        createTable("GROUP_MEMBER_TABLE");
        DatabaseManager databaseManager = this.manager;
        ContentValues values = new ContentValues();
        // The gid comes from the argument, not from the entity, so one entity can be stored under
        // several groups.
        values.put("gid", Long.valueOf(gid));
        values.put("uid", Long.valueOf(dto.uid));
        values.put("name", dto.name);
        values.put("avatar", dto.avatar);
        return databaseManager.insert("GROUP_MEMBER_TABLE", "_id", values);
    }

    public final boolean deleteByGid(long gid) {
        createTable("GROUP_MEMBER_TABLE");
        // Removes every member row of the group and returns true when at least one row was
        // removed.
        return this.manager.delete("GROUP_MEMBER_TABLE", "gid=" + gid, (String[]) null) <= 0 ? false : true;
    }

    public final boolean saveAll(ArrayList<GroupChatMemberEntity> members, long gid) {
        // Only appends: existing rows for gid stay, so replacing a member list needs deleteByGid
        // first, or each member appears twice.
        return this.manager.runInTransaction(new GroupMemberSaveTask(this, members, gid));
    }

    public final ArrayList<GroupChatMemberEntity> findByGid(long gid) {
        createTable("GROUP_MEMBER_TABLE");
        Cursor cursor = this.manager.rawQuery("SELECT *  FROM GROUP_MEMBER_TABLE WHERE gid = " + gid);
        // If mapping throws, the empty list is returned; a null cursor gives null.
        ArrayList<GroupChatMemberEntity> list = new ArrayList<>();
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
}
