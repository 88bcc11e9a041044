/*
 * Saves a snapshot of SchoolQRCodeActivity's saveLayout as a PNG in a belsatra folder under
 * external storage and passes the new path to scanMediaFile. It then posts 0 to saveHandler on
 * success, or 1 otherwise.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.graphics.Bitmap;
import android.os.Environment;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;

import java.io.File;

final class SchoolQRCodeSaver implements Runnable {
    final SchoolQRCodeActivity activity;

    SchoolQRCodeSaver(SchoolQRCodeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        String path = "";
        File dir = Environment.getExternalStorageDirectory();
        if (dir != null) {
            path = dir.getAbsolutePath() + "/belsatra/";
        }

        // The file name is the current time in milliseconds, so each save writes a new file rather
        // than overwriting one.
        String schoolQRCodeFileName = System.currentTimeMillis() + ".png";
        this.activity.saveLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = this.activity.saveLayout.getDrawingCache();
        // Saving happens only when the drawing cache produced a bitmap and hasSaved is true; in
        // every other case code 1 is sent instead.
        if ((bitmap != null) && (this.activity.hasSaved)) {
            ImageUtils.saveBitmap(bitmap, path, schoolQRCodeFileName);
            this.activity.saveLayout.setDrawingCacheEnabled(false);
            this.activity.scanMediaFile(path + schoolQRCodeFileName);
            this.activity.saveHandler.sendEmptyMessage(0);
        }
        else {
            this.activity.saveHandler.sendEmptyMessage(1);
        }
    }
}
