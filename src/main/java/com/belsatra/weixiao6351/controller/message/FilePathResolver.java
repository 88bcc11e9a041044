package com.belsatra.weixiao6351.controller.message;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

public final class FilePathResolver {
    public static String getFilePath(Uri uri, Activity activity) {
        String filePath = null;
        Cursor cursor = null;
        if (uri != null) {
            String lowerUri = uri.toString().toLowerCase();
            // 本地图片文件直接截取路径，否则通过 ContentResolver 查询
            boolean isImageFile = lowerUri.startsWith("file://") && isImagePath(lowerUri);
            if (isImageFile) {
                String filePathUri = uri.toString();
                try {
                    int start = filePathUri.indexOf("file://") + 7;
                    filePath = Uri.decode(filePathUri.substring(start));
                } catch (Exception e) {
                    filePath = null;
                }
            } else {
                String[] projection = {"_data"};
                try {
                    cursor = activity.getContentResolver().query(uri, projection, null, null, null);
                    // A null cursor or an empty result leaves filePath null.
                    if ((cursor != null) && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndex(projection[0]);
                        filePath = cursor.getString(column_index);
                    }
                } catch (Exception e) {
                } finally {
                    // The cursor is closed on every path, including after an exception.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return filePath;
    }

    private static boolean isImagePath(String path) {
        boolean have = false;
        if (path != null) {
            String lowerPath = path.toLowerCase();
            have = lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg") || lowerPath.endsWith(".png")
                    || lowerPath.endsWith(".bmp") || lowerPath.endsWith(".jpe") || lowerPath.endsWith(".gif")
                    || lowerPath.endsWith(".wbmp");
        }
        return have;
    }

}
