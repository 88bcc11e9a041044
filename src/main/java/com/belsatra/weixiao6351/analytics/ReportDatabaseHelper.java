/*
 * Open helper for the report file at schema version 1. onCreate runs the owner's CREATE TABLE
 * statement, which is already set because instance field initializers run before the
 * ReportDatabase constructor body. onUpgrade does nothing.
 */
package com.belsatra.weixiao6351.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@SuppressWarnings("deprecation")
final class ReportDatabaseHelper extends SQLiteOpenHelper {

	final ReportDatabase owner;

	ReportDatabaseHelper(ReportDatabase owner, Context context, String name) {
		super(context, name, null, 1);
		this.owner = owner;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		String sql = owner.createTableSql;
		db.execSQL(sql);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int version, int newVersion) {
		// Nothing to do so far.
	}

}
