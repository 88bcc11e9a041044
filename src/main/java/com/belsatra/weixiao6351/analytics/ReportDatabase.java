/*
 * Singleton wrapper around the SQLite file that holds unsent usage records in table t_report.
 * Every insert, delete and query holds the static lock. Each write restarts a three-second timer
 * on the main looper, after which CloseDatabaseTask closes the helper. The next call reopens the
 * file through getWritableDatabase or getReadableDatabase.
 */
package com.belsatra.weixiao6351.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import com.belsatra.weixiao6351.MainApplication;

/**
 * 使用日志上报的数据库
 * 
 */
@SuppressWarnings("deprecation")
public final class ReportDatabase {

	// 单例
	private static ReportDatabase instance = null;
	// 线程锁
	static Object lock = new Object();
	// 关闭数据库的任务
	private Runnable closeTask;
	// 主线程
	private Handler handler;
	// 帮助类
	SQLiteOpenHelper helper;

	// 创建数据库的Sql语句
	final String createTableSql = "CREATE TABLE IF NOT EXISTS t_report ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, report_content TEXT)";

	private ReportDatabase(Context context) {
		closeTask = new CloseDatabaseTask(this);
		handler = new Handler(context.getMainLooper());
		helper = new ReportDatabaseHelper(this, context, "belsatra_report_passenger");
		// Opening here creates the table through the helper's onCreate on first use. SQLite's own
		// locking is switched off, leaving the static lock to serialize access.
		helper.getWritableDatabase().setLockingEnabled(false);
	}

	public static ReportDatabase getInstance() {
		return obtainInstance(MainApplication.getAppContext());
	}

	private static ReportDatabase obtainInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ReportDatabase(context);
				}
			}
		}
		return instance;
	}

	// 最后一次写入3秒后关闭数据库
	private void scheduleClose() {
		// Removing the pending task first makes the delay count from the latest write. For
		// example, writes at 0 s and 2 s close the file at 5 s.
		handler.removeCallbacks(closeTask);
		handler.postDelayed(closeTask, 3000);
	}

	public final int delete2(String table, String whereClause, String[] whereArgs) {
		synchronized (lock) {
			SQLiteDatabase db = helper.getWritableDatabase();
			int count = db.delete(table, whereClause, whereArgs);
			scheduleClose();
			return count;
		}
	}

	public final long insert2(String table, String nullColumnHack, ContentValues values) {
		synchronized (lock) {
			SQLiteDatabase db = helper.getWritableDatabase();
			long id = db.insert(table, nullColumnHack, values);
			scheduleClose();
			return id;
		}
	}

	/**
	 * Returns an open Cursor that the caller must close. The lock covers only creating the cursor,
	 * and reads schedule no close.
	 */
	public final Cursor query(String rawQuerySql) {
		synchronized (lock) {
			SQLiteDatabase db = helper.getReadableDatabase();
			return db.rawQuery(rawQuerySql, null);
		}
	}

}
