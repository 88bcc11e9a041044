/*
 * Saves the drawing cache of the activity's qrCodeLayout as a PNG, named by the current
 * millisecond time, under schoolapp on external storage. It passes the path to scanMediaFile and
 * posts 0 to loadHandler. With no cache, or with hasSaved false, it saves nothing and posts 1.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.graphics.Bitmap;
import android.os.Environment;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;

import java.io.File;

final class SaveImageTask implements Runnable {
    final MyQRCodeActivity activity;

    SaveImageTask(MyQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With no external storage directory the path stays empty and the bare file name is used.
        String path = "";
        File storageDirectory = Environment.getExternalStorageDirectory();
        if (storageDirectory != null) {
            path = storageDirectory.getAbsolutePath()
                    + "/schoolapp/";
        }
        String fileName = System.currentTimeMillis() + ".png";
        activity.qrCodeLayout.setDrawingCacheEnabled(true);
        Bitmap cachedImage = activity.qrCodeLayout.getDrawingCache();
        if (cachedImage != null && activity.hasSaved) {
            ImageUtils.saveBitmap(cachedImage, path, fileName);
            activity.qrCodeLayout.setDrawingCacheEnabled(false);
            activity.scanMediaFile(path + fileName);
            activity.loadHandler.sendEmptyMessage(0);
        } else {
            activity.loadHandler.sendEmptyMessage(1);
        }
    }
}
