/*
 * Reads splash screen data from table t_spxf_1 through the shared DatabaseManager, without
 * creating that table. loadSplash is static and maps the first returned row's _id, start_time,
 * end_time and splash_url onto a SplashEntity. It returns null when there is no row, the cursor is
 * null or an exception is caught.
 */
package com.belsatra.weixiao6351.model.dao;

import android.database.Cursor;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.model.jentity.SplashEntity;

/**
 * 启动图标dao
 */
public final class SplashDao {

    @SuppressWarnings("unused")
    private Object lock = new Object();

    public static SplashEntity loadSplash() {
        Cursor cursor = null;
        SplashEntity e = null;

        try {
            StringBuilder sb = new StringBuilder();
            // There is no WHERE or ORDER BY, so with several rows, which one is used depends on
            // the row order the query yields. start_time and end_time are only read here, not
            // compared with the current time.
            sb.append("select *  ").append("FROM ").append("t_spxf_1");
            cursor = DatabaseManager.getInstance().rawQuery(sb.toString());

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    SplashEntity found = new SplashEntity();
                    found.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    found.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
                    found.endTime = cursor.getLong(cursor.getColumnIndex("end_time"));
                    found.picUrl = cursor.getString(cursor.getColumnIndex("splash_url"));
                    e = found;
                }
            }
        } catch (Exception err) {
            LogUtils.d("Exception", err.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return e;
    }

}
