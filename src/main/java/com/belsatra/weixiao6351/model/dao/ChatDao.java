/*
 * Reads and writes chat summary rows in the t_chats table through the inherited manager, turning
 * TChat objects into columns with toValues and rows back into TChat with cursorToChats or the
 * inline reader in findByUserId. Most lookups, updates and deletes pick one account's rows by
 * matching my_user_id against PreferenceStore's getUidLong, while listByMyUserId and sumUnread
 * take that id as a parameter. The public methods that read a cursor close it in finally and log
 * exceptions instead of rethrowing them.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.TChat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatDao extends BaseDao {
	/**
	 * 将 {@link Cursor} 转换为 {@link TChat} 列表
	 * 
	 * @param cursor
	 *            Cursor
	 * @return TChat列表
	 */
	private static List<TChat> cursorToChats(Cursor cursor) {
		// A null cursor gives null, while a cursor with no rows gives an empty list, so callers
		// must tell the two apart.
		List<TChat> chats = null;

		if (null == cursor) {
			chats = null;
		} else {
			chats = new ArrayList<TChat>();
			// check once
			if (true == cursor.moveToFirst()) {
				// Column indexes are looked up once before the loop; getColumnIndexOrThrow throws
				// if the query lacks any of these twelve columns, and the callers catch that.
				int ID_ID = cursor.getColumnIndexOrThrow("_id");
				int USER_ID_ID = cursor.getColumnIndexOrThrow("user_id");
				int SENDER_ID = cursor.getColumnIndexOrThrow("sender");
				int MSG_TABLE_NAME_ID = cursor.getColumnIndexOrThrow("msg_table_name");
				int LATEST_MSG_TYPE_ID = cursor.getColumnIndexOrThrow("latest_msg_type");
				int LATEST_MSG_ID = cursor.getColumnIndexOrThrow("latest_msg");
				int UNREAD_MSG_ID = cursor.getColumnIndexOrThrow("unread_msg");
				int CREATE_TIME_ID = cursor.getColumnIndexOrThrow("create_time");
				int USER_NAME_ID = cursor.getColumnIndexOrThrow("user_name");
				int USER_AVATAR_ID = cursor.getColumnIndexOrThrow("user_avatar");
				int UPDATE_TIME_ID = cursor.getColumnIndexOrThrow("update_time");
				int MY_USER_ID_ID = cursor.getColumnIndexOrThrow("my_user_id");

				// Walks from the first row until past the last, adding one TChat per row, so the
				// list keeps the query's ORDER BY.
				while (false == cursor.isAfterLast()) {
					final long id = cursor.getLong(ID_ID);
					final long userId = cursor.getLong(USER_ID_ID);
					final String senderName = cursor.getString(SENDER_ID);
					final String msgTableName = cursor.getString(MSG_TABLE_NAME_ID);
					final short latestMsgType = cursor.getShort(LATEST_MSG_TYPE_ID);
					final String latestMsg = cursor.getString(LATEST_MSG_ID);
					final int unReadCount = cursor.getInt(UNREAD_MSG_ID);
					final long create_time = cursor.getLong(CREATE_TIME_ID);

					final String user_name = cursor.getString(USER_NAME_ID);
					final String user_avatar = cursor.getString(USER_AVATAR_ID);
					final long update_time = cursor.getLong(UPDATE_TIME_ID);
					final long my_user_id = cursor.getLong(MY_USER_ID_ID);

					chats.add(new TChat(id, userId, senderName, msgTableName,
							latestMsgType, latestMsg, unReadCount, create_time, user_name, user_avatar, update_time, my_user_id));
					// Without this step the loop would never reach isAfterLast.
					cursor.moveToNext();
				}
			}
		}

		return chats;
	}

	/**
	 * 将 {@link TChat} 对象转换为 {@link ContentValues}
	 * 
	 * @param chat
	 *            TChat
	 * @return ContentValues
	 */
	private static ContentValues toValues(TChat chat) {
		// _id is left out, so the row key is left to the table on insert and is not changed by
		// update.
		final ContentValues values = new ContentValues();
		values.put("user_id", chat.userId);
		// The sender column is filled from chat.from, and cursorToChats passes it back in as the
		// sender name argument.
		values.put("sender", chat.from);
		values.put("msg_table_name", chat.msgTableName);
		values.put("latest_msg_type", chat.latestMsgType);
		values.put("latest_msg", chat.latestMsg);
		values.put("unread_msg", chat.unReadCount);
		values.put("create_time", chat.createTime);

		values.put("user_name", chat.name);
		values.put("user_avatar", chat.avatar);
		values.put("update_time", chat.updateTime);
		values.put("my_user_id", chat.myUserId);
		return values;
	}

	/**
	 * 统计表中status为0的消息数目
	 */
	public final int countUnsent(String bodyName) {
		int count = 0;
		// bodyName is spliced in as a table name, so it must name a table with a status column.
		String sql = "SELECT count(*) FROM " + bodyName + " WHERE status = 0";
		Cursor cursor = manager.rawQuery(sql);
		try {
			if (cursor.moveToFirst()) {
				// count stays 0 when there is no row to read or when reading throws; an exception
				// from rawQuery itself is outside the try and propagates.
				count = cursor.getInt(0);
			}
		} catch (Exception ex) {
			LogUtils.d("Exception", ex.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * 修改用户头像暨名称
	 */
	public final int updateUserInfo(String userId, String userName,
			String userAvatar) {
		final ContentValues values = new ContentValues();
		values.put("user_name", userName);
		values.put("user_avatar", userAvatar);
		// Only name and avatar change, on every chat row for that peer under the stored uid; the
		// result is the number of rows updated.
		int num = manager.update("t_chats",
				values,
				"user_id" + "=? AND "
						+ "my_user_id" + "=?", new String[] {
						String.valueOf(userId),
						String.valueOf(PreferenceStore.getInstance().getUidLong()) });
		return num;
	}

	/**
	 * 根据主键列表删除记录
	 */
	public final int deleteByIds(List<TChat> chats) {
		// -1 marks a null or empty list, which is different from 0 rows deleted.
		int count = -1;
		if (null != chats && false == chats.isEmpty()) {
			String[] whereArgs = new String[chats.size()];
			// One placeholder per chat; for example, three chats give "_id in (?,?,?)", with their
			// ids bound in list order.
			String whereClause = String.format("_id in (%s)",
					TextUtils.join(",", Collections.nCopies(whereArgs.length, "?")));
			int i = 0;
			for (TChat chat : chats) {
				whereArgs[i++] = Long.toString(chat.id);
			}
			count = manager.delete("t_chats", whereClause, whereArgs);
		}
		return count;
	}

	/**
	 * 新建对话
	 */
	public final long insert(TChat chat) {
		return manager.insert("t_chats", "_id", toValues(chat));
	}

	/**
	 * 根据对话用户查询当前用户的对话
	 */
	public final TChat findByUserId(long senderId) {
		TChat chat = null;
		// senderId and the stored uid are numbers spliced into the SQL; with create_time DESC, the
		// first row, which is the newest chat with that peer, becomes the result.
		final String sql = "SELECT * " + " FROM " + "t_chats"
				+ " WHERE " + "user_id" + " = " + senderId + " AND "
				+ "my_user_id" + " = " + PreferenceStore.getInstance().getUidLong() + " ORDER BY create_time DESC";

		final Cursor cursor = manager.rawQuery(sql);
		try {
			// A null cursor, no matching row or a read error all leave chat null.
			if (cursor != null && true == cursor.moveToFirst()) {
				int ID_ID = cursor.getColumnIndexOrThrow("_id");
				int USER_ID_ID = cursor.getColumnIndexOrThrow("user_id");
				int SENDER_ID = cursor.getColumnIndexOrThrow("sender");
				int MSG_TABLE_NAME_ID = cursor.getColumnIndexOrThrow("msg_table_name");
				int LATEST_MSG_TYPE_ID = cursor.getColumnIndexOrThrow("latest_msg_type");
				int LATEST_MSG_ID = cursor.getColumnIndexOrThrow("latest_msg");
				int UNREAD_MSG_ID = cursor.getColumnIndexOrThrow("unread_msg");
				int CREATE_TIME_ID = cursor.getColumnIndexOrThrow("create_time");
				int USER_NAME_ID = cursor.getColumnIndexOrThrow("user_name");
				int USER_AVATAR_ID = cursor.getColumnIndexOrThrow("user_avatar");
				int UPDATE_TIME_ID = cursor.getColumnIndexOrThrow("update_time");
				int MY_USER_ID_ID = cursor.getColumnIndexOrThrow("my_user_id");

				final long id = cursor.getLong(ID_ID);
				final long userId = cursor.getLong(USER_ID_ID);
				final String senderName = cursor.getString(SENDER_ID);
				final String msgTableName = cursor.getString(MSG_TABLE_NAME_ID);
				final short latestMsgType = cursor.getShort(LATEST_MSG_TYPE_ID);
				final String latestMsg = cursor.getString(LATEST_MSG_ID);
				final int unReadCount = cursor.getInt(UNREAD_MSG_ID);
				final long create_time = cursor.getLong(CREATE_TIME_ID);
				final String user_name = cursor.getString(USER_NAME_ID);
				final String user_avatar = cursor.getString(USER_AVATAR_ID);
				final long update_time = cursor.getLong(UPDATE_TIME_ID);
				final long my_user_id = cursor.getLong(MY_USER_ID_ID);
				chat = new TChat(id, userId, senderName, msgTableName,
						latestMsgType, latestMsg, unReadCount, create_time, user_name, user_avatar, update_time, my_user_id);
			}
		} catch (Exception ex) {
			LogUtils.d("Exception", ex.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return chat;
	}

	/**
	 * 更新对话
	 */
	public final int update(TChat chat) {
		// All columns from toValues overwrite every row matching the peer's user_id under the
		// stored uid, so chat.userId picks the rows and chat.id plays no part.
		final ContentValues values = toValues(chat);
		return manager.update("t_chats", values, "user_id" + "=? AND " + "my_user_id" + "=?", new String[]{String.valueOf(chat.userId), "" + PreferenceStore.getInstance().getUidLong()});
	}

	/**
	 * @return 获取所有对话
	 */
	public final List<TChat> listByMyUserId(long myUserId) {
		// Chats with the latest update_time come first.
		final String sql = "SELECT *  FROM " + "t_chats"
				+ " WHERE " + "my_user_id" + " = " + myUserId + " ORDER BY update_time DESC";
		final Cursor cursor = manager.rawQuery(sql);
		// If cursorToChats throws, this empty list is returned; a null cursor instead makes the
		// result null.
		List<TChat> chats = new ArrayList<TChat>();
		try {
			chats = cursorToChats(cursor);
		} catch (Exception ex) {
			LogUtils.d("Exception", ex.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return chats;
	}

	public final void dropMsgTable(String msgTableName) {
		// Hands the name straight to the manager to drop that table; t_chats rows are not touched.
		manager.dropTable(msgTableName);
	}

	/**
	 * 所有未读消息数
	 */
	public final int sumUnread(long myUserId) {
		int count = 0;
		// Adds unread_msg over all chats of myUserId; count stays 0 if there is no row to read or
		// if reading throws.
		String sql = "SELECT sum(" + "unread_msg" + ") " + " FROM " + "t_chats" + " WHERE " + "my_user_id" + " = " + myUserId;
		final Cursor cursor = manager.rawQuery(sql);
		try {
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} catch (Exception ex) {
			LogUtils.d("Exception", ex.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * 删除与该用户的对话，返回是否删除了记录
	 */
	public final boolean exists(TChat chat) {
		boolean exists = false;
		// Any positive delete count means true; a second call for the same chat returns false
		// because its rows are already gone.
		if (manager.delete("t_chats", "user_id" + "=" + chat.userId + " AND " + "my_user_id" + " = " + PreferenceStore.getInstance().getUidLong(), null) > 0) {
			exists = true;
		}
		return exists;
	}
	
}
