/*
 * Reads and writes usage records through the ReportDatabase singleton. save adds one row,
 * loadPending returns at most forty rows, delete removes rows by id and count2 reports how many
 * rows remain. Read failures are logged and become zero or an empty list instead of being thrown.
 */
package com.belsatra.weixiao6351.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 处理使用了分析的帮助类 (检索数据,插入,删除数据)
 * 
 */
@SuppressWarnings("deprecation")
public final class ReportStore {

	/**
	 * This is fetched when the object is built, so the first ReportStore also creates and opens
	 * the database.
	 */
	private ReportDatabase database = ReportDatabase.getInstance();

	public int count2() {
		String selectSql = "SELECT count(*) FROM t_report";
		int count = 0;
		Cursor cursor = database.query(selectSql);
		try {
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} catch (Exception e) {
			LogUtils.error("Exception", e.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return count;
	}

	/**
	 * 保存日志数据
	 */
	public long save(ReportEntry reportEntry) {
		ReportDatabase database = this.database;
		ContentValues cv = new ContentValues();
		cv.put("report_content", reportEntry.content);
		// Returns the new row id, or -1 when SQLite reports a failure.
		return database.insert2("t_report", "_id", cv);
	}

	public void delete(List<ReportEntry> reportEntries) {
		if (reportEntries == null || reportEntries.isEmpty())
			return;

		final int size = reportEntries.size();

		String[] whereArgs = new String[size];
		// Adds one placeholder per entry. For example, three entries give _id in (?,?,?), with
		// their ids passed as string arguments.
		String whereClause = String.format("_id in (%s)", TextUtils.join(",", Collections.nCopies(whereArgs.length, "?")));
		int i = 0;
		for (ReportEntry rEntry : reportEntries) {
			whereArgs[i++] = Long.toString(rEntry.id);
		}
		database.delete2("t_report", whereClause, whereArgs);
	}

	public ArrayList<ReportEntry> loadPending() {
		// Each read is capped at 40 rows, which matches the upload limit in UsageReporter.
		String sql = "SELECT * FROM t_report LIMIT 0 , 40";
		ArrayList<ReportEntry> result = new ArrayList<ReportEntry>();
		Cursor cursor = database.query(sql);
		try {
			if (cursor.moveToFirst()) {

				int id_index = cursor.getColumnIndexOrThrow("_id");
				int report_content_index = cursor.getColumnIndexOrThrow("report_content");

				while (!cursor.isAfterLast()) {
					ReportEntry entry = new ReportEntry();
					entry.id = cursor.getLong(id_index);
					entry.content = cursor.getString(report_content_index);
					result.add(entry);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			LogUtils.error("Exception", e.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return result;
	}

}
