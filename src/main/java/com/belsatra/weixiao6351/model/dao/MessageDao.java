/*
 * Stores TMsg rows in message tables whose names are passed in. tableNameFor builds such a name
 * from a peer id and the stored uid, and createTable makes sure the table exists with its att_size
 * and amr_read columns. toValues and cursorToMsgs convert between TMsg and rows; findByMsgId reads
 * one row inline, while page and listAll return lists in ascending create_time. update and delete
 * find a message by msg_id rather than by _id, and the query methods close their cursor in finally
 * and log exceptions.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.util.ArrayList;
import java.util.List;

public final class MessageDao extends BaseDao {

	/**
	 * 将 {@link TMsg} 对象转换为 {@link ContentValues}
	 * 
	 * @param msg
	 *            Msg
	 * @return ContentValues
	 */
	private static ContentValues toValues(TMsg msg) {
		// _id is left out, so in tables built by createTable it comes from AUTOINCREMENT on
		// insert, and update leaves it as it is.
		final ContentValues values = new ContentValues();
		values.put("from_user_id", msg.fromUserId);
		values.put("to_user_id", msg.toUserId);
		values.put("msg_id", msg.msgId);
		values.put("msg_type", msg.msgType);
		values.put("status", msg.status);
		values.put("content", msg.content);
		values.put("att_path", msg.attPath);
		values.put("att_url", msg.url);
		values.put("create_time", msg.createTime);
		values.put("att_size", msg.size);
		values.put("amr_read", msg.amrRead);
		return values;
	}

	/**
	 * 将 {@link Cursor} 转换为 {@link TMsg} 对象
	 * 
	 * @param cursor
	 *            Cursor
	 * @return List<TMsg>
	 */
	private static List<TMsg> cursorToMsgs(Cursor cursor) {
		List<TMsg> msgs = null;

		if (null == cursor) {
			msgs = null;
		} else {
			// A null cursor gives null and a cursor with no rows gives an empty list.
			msgs = new ArrayList<TMsg>();
			// check once
			if (true == cursor.moveToFirst()) {
				int ID_ID = cursor.getColumnIndexOrThrow("_id");
				int MSG_ID_ID = cursor.getColumnIndexOrThrow("msg_id");
				int FROM_USER_ID_ID = cursor.getColumnIndexOrThrow("from_user_id");
				int TO_USER_ID_ID = cursor.getColumnIndexOrThrow("to_user_id");
				int MSG_TYPE_ID = cursor.getColumnIndexOrThrow("msg_type");
				int STATUS_ID = cursor.getColumnIndexOrThrow("status");
				int CONTENT_ID = cursor.getColumnIndexOrThrow("content");
				int ATT_PATH_ID = cursor.getColumnIndexOrThrow("att_path");
				int ATT_URL_ID = cursor.getColumnIndexOrThrow("att_url");
				int CREATE_TIME_ID = cursor.getColumnIndexOrThrow("create_time");
				int ATT_SIZE_ID = cursor.getColumnIndexOrThrow("att_size");
				int AMR_READ_ID = cursor.getColumnIndexOrThrow("amr_read");
				while (false == cursor.isAfterLast()) {
					final long id = cursor.getLong(ID_ID);
					final long msgId = cursor.getLong(MSG_ID_ID);
					final long fromUserId = cursor.getLong(FROM_USER_ID_ID);
					final long toUserId = cursor.getLong(TO_USER_ID_ID);
					final short msgType = cursor.getShort(MSG_TYPE_ID);
					final short status = cursor.getShort(STATUS_ID);
					final String content = cursor.getString(CONTENT_ID);
					final String attPath = cursor.getString(ATT_PATH_ID);
					final String attUrl = cursor.getString(ATT_URL_ID);
					final long createTime = cursor.getLong(CREATE_TIME_ID);
					TMsg msg = new TMsg(id, msgId, fromUserId,
							toUserId, msgType, status,
							content, attPath, attUrl, createTime);
					// size and amr_read are not constructor arguments, so they are set on the
					// object after it is built.
					msg.size = cursor.getInt(ATT_SIZE_ID);
					msg.amrRead = cursor.getInt(AMR_READ_ID);
					msgs.add(msg);
					cursor.moveToNext();
				}
			}
		}

		return msgs;
	}

	/**
	 * 向消息表插入消息
	 */
	public final long insert(TMsg msg, String bodyName) {
		return manager.insert(bodyName, "_id", toValues(msg));
	}

	/**
	 * 根据msg_id查询消息
	 */
	public final TMsg findByMsgId(long msgId, String bodyName) {
		TMsg msg = null;
		// When several rows share a msg_id, create_time DESC makes the newest one the result; null
		// means no match or a read error.
		final String sql = "SELECT *  FROM " + bodyName + " WHERE " + "msg_id" + " = " + msgId + " ORDER BY create_time DESC";
		final Cursor cursor = manager.rawQuery(sql);
		try {
			if (cursor != null && true == cursor.moveToFirst()) {
				int ID_ID = cursor.getColumnIndexOrThrow("_id");
				int MSG_ID_ID = cursor.getColumnIndexOrThrow("msg_id");
				int FROM_USER_ID_ID = cursor.getColumnIndexOrThrow("from_user_id");
				int TO_USER_ID_ID = cursor.getColumnIndexOrThrow("to_user_id");
				int MSG_TYPE_ID = cursor.getColumnIndexOrThrow("msg_type");
				int STATUS_ID = cursor.getColumnIndexOrThrow("status");
				int CONTENT_ID = cursor.getColumnIndexOrThrow("content");
				int ATT_PATH_ID = cursor.getColumnIndexOrThrow("att_path");
				int ATT_URL_ID = cursor.getColumnIndexOrThrow("att_url");
				int CREATE_TIME_ID = cursor.getColumnIndexOrThrow("create_time");
				int ATT_SIZE_ID = cursor.getColumnIndexOrThrow("att_size");
				int AMR_READ_ID = cursor.getColumnIndexOrThrow("amr_read");

				final long id = cursor.getLong(ID_ID);
				final long rMsgId = cursor.getLong(MSG_ID_ID);
				final long fromUserId = cursor.getLong(FROM_USER_ID_ID);
				final long toUserId = cursor.getLong(TO_USER_ID_ID);
				final short msgType = cursor.getShort(MSG_TYPE_ID);
				final short status = cursor.getShort(STATUS_ID);
				final String content = cursor.getString(CONTENT_ID);
				final String attUrl = cursor.getString(ATT_URL_ID);
				final String attPath = cursor.getString(ATT_PATH_ID);
				final long createTime = cursor.getLong(CREATE_TIME_ID);
				msg = new TMsg(id, rMsgId, fromUserId, toUserId,
						msgType, status, content, attPath, attUrl, createTime);
				msg.size = cursor.getInt(ATT_SIZE_ID);
				msg.amrRead = cursor.getInt(AMR_READ_ID);
			}
		} catch (Exception ex) {
			LogUtils.d("Exception", ex.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return msg;
	}

	/**
	 * 获取与该用户对话的消息表名，表不存在时创建
	 */
	public final String tableNameFor(long userId) {
		// For example, peer 42 with stored uid 7 gives MSG_42_TABLE_7, so each peer gets its own
		// table under each uid.
		final String msgTableName = "MSG_" + userId + "_TABLE_" + PreferenceStore.getInstance().getUidLong();
		// Creating the table before returning the name lets callers insert or query at once, even
		// for a first conversation.
		createTable(msgTableName);
		return msgTableName;
	}

	/**
	 * 分页检索消息
	 * 
	 * @param offset 偏移量
	 * @param limit 每页条数
	 * @return List<TMsg> [list-结果集| null -查询出错 ]
	 */
	public final List<TMsg> page(String msgTableName, long offset, int limit) {
		// The inner query skips the offset newest rows and keeps the next limit rows (SQLite's
		// LIMIT offset, count), and the outer query puts them oldest first; for example, offset 20
		// and limit 20 return the 21st to 40th newest messages in time order.
		final String sql = "SELECT * FROM ( SELECT *  FROM " + msgTableName + " ORDER BY create_time DESC LIMIT " + offset + " , " + limit + ") ORDER BY create_time ASC";
		final Cursor cursor = manager.rawQuery(sql);
		// Stays null if conversion throws; a null cursor also gives null.
		List<TMsg> msgs = null;
		try {
			msgs = cursorToMsgs(cursor);
		} catch (Exception ex) {
			LogUtils.d("Exception", ex.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return msgs;
	}


	/**
	 * 创建表，并补齐缺少的列
	 */
	public final void createTable(String bodyName) {
		// IF NOT EXISTS lets repeat calls pass without error, but it leaves the columns of an
		// existing table unchanged.
		manager.execSqlSafely("CREATE TABLE IF NOT EXISTS " + bodyName + " (" +
				" _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
				" msg_id INTEGER," +
				" from_user_id INTEGER," +
				" to_user_id INTEGER," +
				" msg_type INTEGER," +
				" status INTEGER," +
				" content TEXT," +
				" att_path TEXT," +
				" att_url TEXT," +
				" create_time INTEGER," +
				" att_size INTEGER," +
				" amr_read INTEGER" +
				" )"
		);

		// So an existing table without att_size or amr_read gets each one added as an INTEGER
		// column; both checks run on every call.
		if (!manager.hasColumn(bodyName, "att_size")) {
			manager.execSqlSafely(alterAddColumnSql(bodyName, "att_size"));
		}
		
		if (!manager.hasColumn(bodyName, "amr_read")) {
			manager.execSqlSafely(alterAddColumnSql(bodyName, "amr_read"));
		}	
	}

	private final static String alterAddColumnSql(String bodyName, String columnName) {
		return "ALTER TABLE " + bodyName + " ADD " + columnName + " INTEGER ";
	}

	/**
	 * 更新邮件
	 * 
	 */
	public final int update(TMsg msg, String bodyName) {
		final ContentValues values = toValues(msg);
		// Every row with this msg_id receives all the columns from toValues.
		return manager.update(bodyName, values, "msg_id" + "=?", new String[]{String.valueOf(msg.msgId)});
	}

	/**
	 * 判断表是否存在
	 */
	public final boolean tableExists(String tableName) {

		// The name is trimmed and each single quote is doubled so it stays inside the SQL string
		// literal; sqlite_master then counts tables with exactly that name.
		String sql = "select count(*) as c from sqlite_master where type ='table' and name ='" + tableName.trim().replace("'", "''") + "' ";
		boolean tableExists = false;
		final Cursor cursor = manager.rawQuery(sql);
		try {
			// check once
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					tableExists = true;
				}

			}
		} catch (Exception e) {
			LogUtils.d("Exception", e.toString());

		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		return tableExists;
	}

	/**
	 * 获取对话关联的所有邮件
	 * 
	 * 
	 * @return List<TMsg> [list-结果集| null -查询出错 ]
	 */
	public final List<TMsg> listAll(String msgTableName) {
		// Reads the whole table, oldest first; the result is null on a read error or a null
		// cursor.
		final String sql = "SELECT *  FROM " + msgTableName + " ORDER BY create_time ASC";
		final Cursor cursor = manager.rawQuery(sql);
		List<TMsg> msgs = null;
		try {
			msgs = cursorToMsgs(cursor);
		} catch (Exception ex) {
			LogUtils.d("Exception", ex.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return msgs;
	}

	/**
	 * 根据msg_id删除邮件
	 */
	public final boolean delete(TMsg msg, String bodyName) {
		// True when at least one row with that msg_id was removed.
		return manager.delete(bodyName, "msg_id" + "=" + msg.msgId, null) > 0;
	}

}
