/*
 * Produces the school QR code bitmap for SchoolQRCodeActivity. It reuses a cached file when one
 * exists, otherwise it draws a new square code and saves it, and in both cases it finishes by
 * sending message 0 to the activity's shareHandler.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.WindowManager;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.sydelor.Zxing.CaptureActivity;

final class SchoolQRCodeGenerator implements Runnable {
    final SchoolQRCodeActivity activity;
    final WindowManager windowManager;

    SchoolQRCodeGenerator(SchoolQRCodeActivity activity, WindowManager windowManager) {
        this.activity = activity;
        this.windowManager = windowManager;
    }

    public final void run() {
        // The side length is the screen width held between 240 and 1000 pixels: a 720-wide screen
        // gives 720, a 200-wide one gives 240 and a 1440-wide one gives 1000.
        int width = 240;
        int windowWidth = this.windowManager.getDefaultDisplay().getWidth();
        if (windowWidth >= width) {
            width = windowWidth;
        }

        if (width > 1000) {
            width = 1000;
        }

        String qrCodeFilePath = StorageFileUtils.getCommonDataDir();
        // The cache name comes from a digest of the URL, so the same URL always maps to the same
        // file in the common data directory.
        String qrCodeFileName = StringUtils.digest(this.activity.schoolEntity.url) + "_school_qrcode.et";
        this.activity.bitmap = StorageFileUtils.loadCachedBitmap(qrCodeFilePath + qrCodeFileName);
        if (this.activity.bitmap == null) {
            this.activity.bitmap = CaptureActivity.createQRCodeBitmap(width, width,  this.activity.schoolEntity.url);
            ImageUtils.saveBitmap(this.activity.bitmap, qrCodeFilePath, qrCodeFileName);
        }

        this.activity.shareHandler.sendEmptyMessage(0);
    }
}
