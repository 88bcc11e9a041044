/*
 * Stores and loads feedback messages in the feedback table through the shared DatabaseManager.
 * toValues maps an entity onto columns for insert and update, and the two readers turn result rows
 * back into FeedbackEntity objects. Both queries close their cursor on every path and log read
 * failures instead of rethrowing them, so callers get null rather than an exception.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackDao extends BaseDao {
    /**
     * Writes every column except _id, so an insert lets SQLite assign the key and an update leaves
     * the key unchanged.
     */
    private static ContentValues toValues(FeedbackEntity entity) {
        ContentValues values = new ContentValues();
        values.put("my_uuid", entity.myUid);
        values.put("from_id", entity.fromId);
        values.put("to_id", entity.toId);
        values.put("status", entity.status);
        values.put("created", entity.createTime);
        values.put("update_time", entity.updateTime);
        values.put("message", entity.message);
        values.put("readed", entity.isReaded);
        return values;
    }

    private static List<FeedbackEntity> cursorToList(Cursor cursor) {
        // A missing cursor yields null, whereas a query with no rows yields an empty list, so
        // callers need to handle both.
        if (cursor == null) {
            return null;
        }
        List<FeedbackEntity> results = new ArrayList<>();
        if (cursor.moveToFirst()) {
            // Indexes are looked up once before the loop. getColumnIndexOrThrow fails at once if
            // the table lacks a column rather than reading a wrong one.
            int columnIdidx = cursor.getColumnIndexOrThrow("_id");
            int columnMyUuididx = cursor.getColumnIndexOrThrow("my_uuid");
            int columnFromIdidx = cursor.getColumnIndexOrThrow("from_id");
            int columnStatusidx = cursor.getColumnIndexOrThrow("status");
            int columnCreateidx = cursor.getColumnIndexOrThrow("created");
            int columnUpdateidx = cursor.getColumnIndexOrThrow("update_time");
            int columnMessageidx = cursor.getColumnIndexOrThrow("message");
            int columnReadedidx = cursor.getColumnIndexOrThrow("readed");
            int columnToIdidx = cursor.getColumnIndexOrThrow("to_id");
            while (!cursor.isAfterLast()) {
                // The constructor order is id, from, to, owner uid, status, created, updated,
                // message, read flag, which differs from the column order in toValues.
                results.add(new FeedbackEntity(cursor.getLong(columnIdidx), cursor.getLong(columnFromIdidx), cursor.getLong(columnToIdidx), cursor.getLong(columnMyUuididx), cursor.getInt(columnStatusidx), cursor.getLong(columnCreateidx), cursor.getLong(columnUpdateidx), cursor.getString(columnMessageidx), cursor.getInt(columnReadedidx)));
                cursor.moveToNext();
            }
        }
        return results;
    }

    public final List<FeedbackEntity> findByUid(long uid) {
        // Rows come oldest first, ordered by the created column.
        Cursor cursor = this.manager.rawQuery("SELECT *  FROM feedback WHERE my_uuid = " + uid + " ORDER BY created ASC");
        // Starting from null means a failed read returns null rather than a partial list.
        List<FeedbackEntity> list = null;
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

    public final long insert(FeedbackEntity entity) {
        return this.manager.insert("feedback", "_id", toValues(entity));
    }

    public final int update(FeedbackEntity entity) {
        // Matches the row by entity.id, bound as a string argument. An id with no row updates
        // nothing.
        return this.manager.update("feedback", toValues(entity), "_id=?", new String[]{String.valueOf(entity.id)});
    }

    public final FeedbackEntity findById(long id) {
        Cursor cursor = this.manager.rawQuery("SELECT *  FROM feedback WHERE _id = " + id);
        FeedbackEntity localinput = null;
        try {
            // Only the first row is read; with no match the method returns null.
            if (cursor != null && cursor.moveToFirst()) {
                localinput = new FeedbackEntity(cursor.getLong(cursor.getColumnIndexOrThrow("_id")), cursor.getLong(cursor.getColumnIndexOrThrow("from_id")), cursor.getLong(cursor.getColumnIndexOrThrow("to_id")), cursor.getLong(cursor.getColumnIndexOrThrow("my_uuid")), cursor.getInt(cursor.getColumnIndexOrThrow("status")), cursor.getLong(cursor.getColumnIndexOrThrow("created")), cursor.getLong(cursor.getColumnIndexOrThrow("update_time")), cursor.getString(cursor.getColumnIndexOrThrow("message")), cursor.getInt(cursor.getColumnIndexOrThrow("readed")));
            }
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return localinput;
    }
}
