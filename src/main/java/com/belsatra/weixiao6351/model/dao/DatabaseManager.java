/*
 * Keeps one process-wide SQLite open helper and sends reads, writes and schema statements through
 * it, most of them while holding the static lock, so database work from different threads runs one
 * call at a time. The instance is created lazily from the application context, and its constructor
 * opens the writable database straight away. runInTransaction wraps a callback's calls to this
 * manager in one transaction. It then posts a DatabaseCloser on the main looper, which closes the
 * helper about three seconds after the latest transaction unless another transaction moves that
 * deadline back.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

public final class DatabaseManager {

	/**
	 * Passed as the name argument to DatabaseOpenHelper; built once, when the class loads, from
	 * AppConfig.appCode.
	 */
	private static final String dbNamePrefix = "weixiao_p_" + AppConfig.appCode + "_";

	/**
	 * Assigned only inside getOrCreateInstance and never reset.
	 */
	private static DatabaseManager instance = null;

	/**
	 * Bound to the main looper, so the scheduled close runs on the main thread.
	 */
	private Handler handler;

	/**
	 * Package-visible so DatabaseCloser can close it; the methods below fetch the database from it
	 * on every call, which reopens it after a scheduled close.
	 */
	SQLiteOpenHelper dbHelper;
	/**
	 * A single reused task object, so removeCallbacks in scheduleClose can find and cancel the
	 * pending close.
	 */
	private Runnable closeTask;

	/**
	 * Shared monitor for singleton creation, the guarded database calls and DatabaseCloser, so the
	 * helper cannot be closed while one of those calls holds it.
	 */
	static Object lock = new Object();

	/**
	 * HARDCODE
	 */
	// messages
	private final String createFeedbackSql = "CREATE TABLE IF NOT EXISTS feedback ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, my_uuid INTEGER, from_id INTEGER, to_id INTEGER, status INTEGER, created INTEGER, update_time INTEGER, message TEXT, readed INTEGER)";

	// 开机启动图.
	private final String createSpxfSql = "CREATE TABLE IF NOT EXISTS t_spxf_1 ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, start_time INTEGER, end_time INTEGER, splash_url TEXT, splash_pic BLOB)";

	// chats.
	private final String createChatsSql = "CREATE TABLE IF NOT EXISTS t_chats ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, user_id INTEGER, sender TEXT, msg_table_name TEXT, latest_msg_type TEXT, latest_msg TEXT, unread_msg INTEGER, create_time INTEGER, user_name TEXT, user_avatar TEXT, update_time INTEGER, my_user_id INTEGER )";

	// news.
	private final String createNewsSql = "CREATE TABLE IF NOT EXISTS t_news ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, news_id INTEGER, last_time INTEGER, content TEXT)";

	// delete news.
	private final String deleteNewsSql = "DELETE FROM t_news";

	// news list.
	private final String createNewsListSql = "CREATE TABLE IF NOT EXISTS t_news_list_v4 ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, news_id INTEGER, stick INTEGER, digest TEXT, title TEXT, smessage TEXT, pic TEXT, updatetime INTEGER, last_load_time INTEGER, last_view_num TEXT, news_type TEXT)";

	// news list pictures.
	private final String createNewsPicsSql = "CREATE TABLE IF NOT EXISTS t_news_pics ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, news_id INTEGER, pic TEXT)";

	// subscription.
	private final String createSubscriptionSql = "CREATE TABLE IF NOT EXISTS t_subscription ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, json_type INTEGER, json_type_id INTEGER, json_content TEXT) ";

	/**
	 * Only reached from getOrCreateInstance, inside the synchronized block.
	 */
	private DatabaseManager(Context context) {
		closeTask = new DatabaseCloser(this);
		handler = new Handler(context.getMainLooper());
		dbHelper = new DatabaseOpenHelper(this, context, dbNamePrefix);
		// Opens or creates the database during construction; SQLite's own locking is switched off,
		// leaving serialization to lock.
		dbHelper.getWritableDatabase().setLockingEnabled(false);
	}

	public static DatabaseManager getInstance() {
		return getOrCreateInstance(MainApplication.getAppContext());
	}

	private static DatabaseManager getOrCreateInstance(Context context) {
		// The first check skips locking once the instance exists; the second, inside lock, stops
		// two racing threads from both constructing a manager.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new DatabaseManager(context);
				}
			}
		}

		return instance;
	}

	// Creates all tables of the database if they do not exist yet.
	static void createTables(final SQLiteDatabase db) {
		// Every statement uses IF NOT EXISTS, so running this on a database that already has the
		// tables changes nothing; the text matches the string fields above, so a schema change
		// must be made in both places.
		db.execSQL("CREATE TABLE IF NOT EXISTS feedback ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, my_uuid INTEGER, from_id INTEGER, to_id INTEGER, status INTEGER, created INTEGER, update_time INTEGER, message TEXT, readed INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS t_spxf_1 ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, start_time INTEGER, end_time INTEGER, splash_url TEXT, splash_pic BLOB)");
		db.execSQL("CREATE TABLE IF NOT EXISTS t_chats ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, user_id INTEGER, sender TEXT, msg_table_name TEXT, latest_msg_type TEXT, latest_msg TEXT, unread_msg INTEGER, create_time INTEGER, user_name TEXT, user_avatar TEXT, update_time INTEGER, my_user_id INTEGER )");
		db.execSQL("CREATE TABLE IF NOT EXISTS t_news ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, news_id INTEGER, last_time INTEGER, content TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS t_news_list_v4 ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, news_id INTEGER, stick INTEGER, digest TEXT, title TEXT, smessage TEXT, pic TEXT, updatetime INTEGER, last_load_time INTEGER, last_view_num TEXT, news_type TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS t_news_pics ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, news_id INTEGER, pic TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS t_subscription ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, json_type INTEGER, json_type_id INTEGER, json_content TEXT) ");
	}

	/**
	 * Removing before posting keeps at most one close pending; for example, transactions ending at
	 * 0 s and 2 s close the helper at 5 s, not at 3 s.
	 */
	private synchronized void scheduleClose() {
		handler.removeCallbacks(closeTask);
		handler.postDelayed(closeTask, 3000);
	}

	/**
	 * Returns the number of rows changed; whereArgs fill the ? placeholders in whereClause in
	 * order.
	 */
	public final int update(final String table, final ContentValues values, final String whereClause, final String[] whereArgs) {
		synchronized (lock) {
			return dbHelper.getWritableDatabase().update(table, values, whereClause, whereArgs);
		}
	}

	/**
	 * A null whereClause deletes every row; returns the number of rows removed.
	 */
	public final int delete(final String table, final String whereClause, final String[] whereArgs) {
		synchronized (lock) {
			return dbHelper.getWritableDatabase().delete(table, whereClause, whereArgs);
		}
	}

	/**
	 * Returns the new row id, or -1 when the insert fails.
	 */
	public final long insert(final String table, final ContentValues values) {
		synchronized (lock) {
			return dbHelper.getWritableDatabase().insert(table, null, values);
		}
	}

	public final long insert(final String table, final String nullColumnHack, final ContentValues values) {
		synchronized (lock) {
			return dbHelper.getWritableDatabase().insert(table, nullColumnHack, values);
		}
	}

	/**
	 * The cursor is returned after the lock is released, and the caller must close it.
	 */
	public final Cursor rawQuery(final String sql) {
		synchronized (lock) {
			return dbHelper.getReadableDatabase().rawQuery(sql, null);
		}
	}

	/**
	 * Selects all columns with no bound arguments and no limit, so whereClause must carry its
	 * values inline; a null whereClause returns every row.
	 */
	public final Cursor query(final String table, final String whereClause, final String orderBy) {
		synchronized (lock) {
			return dbHelper.getWritableDatabase().query(table, null, whereClause, null, null, null, orderBy, null);
		}
	}

	/**
	 * The callback receives this manager and can call its methods, which take lock again; Java
	 * monitors are reentrant, so the same thread does not block itself.
	 */
	public final boolean runInTransaction(final ResultCallback callback) {
		boolean result = false;

		synchronized (lock) {
			final SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();

			try {
				// An exception thrown here skips setTransactionSuccessful, so endTransaction rolls
				// back all of the callback's writes and the method returns false.
				callback.onResult(this);
				db.setTransactionSuccessful();
				result = true;
			} catch (final Exception e) {
			} finally {
				// Runs after success and failure alike, so every transaction is ended and the
				// three-second close countdown restarts.
				db.endTransaction();
				scheduleClose();
			}
		}

		return result;
	}

	/**
	 * Reads column names from an empty result, so no rows are fetched; an unknown table throws and
	 * yields false.
	 */
	public final boolean hasColumn(final String tableName, final String columnName) {
		boolean result = false;
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);

			if (cursor != null) {
				// getColumnIndex gives -1 for an absent name; for a table with _id and title,
				// "title" yields true and "body" yields false.
				if (cursor.getColumnIndex(columnName) != -1) {
					result = true;
				}
			}
		} catch (final Exception e) {
			result = false;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return result;
	}

	/**
	 * An android.database.SQLException from the statement, such as one raised by CREATE TABLE on
	 * an existing table, is swallowed; other runtime exceptions still propagate.
	 */
	public final void execSqlSafely(final String sql) {
		synchronized (lock) {
			try {
				dbHelper.getWritableDatabase().execSQL(sql);
			} catch (final SQLException e) {
			}
		}
	}

	/**
	 * Unlike execSqlSafely, lets any SQLException reach the caller.
	 */
	public final void execSql(final String sql) {
		synchronized (lock) {
			dbHelper.getWritableDatabase().execSQL(sql);
		}
	}

	/**
	 * IF EXISTS turns dropping a missing table into a no-op.
	 */
	public final void dropTable(final String tableName) {
		synchronized (lock) {
			dbHelper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + tableName);
		}
	}
}
