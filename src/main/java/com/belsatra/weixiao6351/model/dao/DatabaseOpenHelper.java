/*
 * Opens the app's SQLite database at schema version 5. On first install it creates every table
 * through DatabaseManager; on upgrade it adds the tables that each older version lacks.
 */
package com.belsatra.weixiao6351.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DatabaseOpenHelper extends SQLiteOpenHelper {
    final DatabaseManager manager;

    DatabaseOpenHelper(DatabaseManager databaseManager, Context context, String name) {
        // The version passed here must match the highest step handled in onUpgrade. The null
        // argument selects the default cursor factory.
        super(context, name, null, 5);
        this.manager = databaseManager;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        DatabaseManager.createTables(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps run in sequence, so a database at version 3 gets both blocks while one at version
        // 4 gets only the subscription table. IF NOT EXISTS keeps a repeated step harmless.
        if (oldVersion < 4) {
            db.execSQL("CREATE TABLE IF NOT EXISTS t_news_list_v4 ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, news_id INTEGER, stick INTEGER, digest TEXT, title TEXT, smessage TEXT, pic TEXT, updatetime INTEGER, last_load_time INTEGER, last_view_num TEXT, news_type TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS t_news_pics ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, news_id INTEGER, pic TEXT)");
            db.execSQL("DELETE FROM t_news");
        }
        if (oldVersion < 5) {
            db.execSQL("CREATE TABLE IF NOT EXISTS t_subscription ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, json_type INTEGER, json_type_id INTEGER, json_content TEXT) ");
        }
    }
}
