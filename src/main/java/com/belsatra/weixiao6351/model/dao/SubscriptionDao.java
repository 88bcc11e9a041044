/*
 * Keeps JSON content in t_subscription, keyed by json_type and, for type 1, also by json_type_id,
 * using static methods over the DatabaseManager singleton. save looks for an existing row with
 * findByType or findByTypeAndId and then inserts or updates, while fromCursor and toValues map
 * between rows and SubscriptionJsonEntity.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.SubscriptionJsonEntity;

public final class SubscriptionDao {
	
	/**
	 * Reads the row the cursor is already on, so callers must move the cursor first.
	 */
	private static SubscriptionJsonEntity fromCursor(Cursor cursor) {
		SubscriptionJsonEntity entity = new SubscriptionJsonEntity();
		entity.type = (cursor.getInt(cursor.getColumnIndex("json_type")));
		entity.id = (cursor.getLong(cursor.getColumnIndex("json_type_id")));
		entity.JsonContent = (cursor.getString(cursor
				.getColumnIndex("json_content")));
		return entity;
	}

	/**
	 * 根据type条件检索数据
	 */
	public static SubscriptionJsonEntity findByType(int type) {
		// Exceptions are swallowed without logging, so a failed query looks the same as no match
		// and returns null.
		SubscriptionJsonEntity entity = null;
		String sql = "select * FROM t_subscription WHERE json_type = " + type;
		Cursor cursor = null;
		try {
			cursor = DatabaseManager.getInstance().rawQuery(sql);
			if (cursor != null && cursor.moveToFirst()) {
				entity = fromCursor(cursor);
			}
		} catch (Exception ex) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return entity;
	}

	private static ContentValues toValues(SubscriptionJsonEntity entity) {
		ContentValues values = new ContentValues();
		values.put("json_type", entity.type);
		values.put("json_type_id", entity.id);
		values.put("json_content", entity.JsonContent);
		return values;
	}


	/**
	 * 保存订阅数据，已存在时更新，失败时返回 -1
	 */
	public static long save(SubscriptionJsonEntity entity) {
		SubscriptionJsonEntity temp = null;
		long returnValue = -1;
		try {
			// Type 0 keeps one row per type and type 1 one row per type and id; any other type
			// skips the lookup, so temp stays null and every save inserts a new row.
			if (entity.type == 0) {
				temp = findByType(entity.type);
			} else if (entity.type == 1) {
				temp = findByTypeAndId(entity.type, entity.id);
			}

			if (temp == null) {
				returnValue = DatabaseManager.getInstance().insert("t_subscription", toValues(entity));
			} else {
				if (entity.type == 0) {
					// The update count or the insert result becomes the return value; an exception
					// anywhere leaves it at -1.
					returnValue = DatabaseManager.getInstance().update("t_subscription", toValues(entity), "json_type=" + entity.type, null);
				} else if (entity.type == 1) {
					returnValue = DatabaseManager.getInstance().update("t_subscription", toValues(entity), "json_type=" + entity.type + " and json_type_id=" + entity.id, null);
				}
			}
		} catch (Exception e) {
			LogUtils.d("Exception", e.toString());
		}
		return returnValue;
	}


	/**
	 * 根据type, typeId获取条件检索数据
	 */
	public static SubscriptionJsonEntity findByTypeAndId(int type, long typeId) {
		// As in findByType, errors are swallowed silently and give null.
		SubscriptionJsonEntity entity = null;
		String sql = "select * FROM t_subscription WHERE json_type = " + type + " " +
				"and json_type_id = " + typeId;
		Cursor cursor = null;
		try {
			cursor = DatabaseManager.getInstance().rawQuery(sql);
			if (cursor != null && cursor.moveToFirst()) {
				entity = fromCursor(cursor);
			}
		} catch (Exception ex) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return entity;
	}
}
