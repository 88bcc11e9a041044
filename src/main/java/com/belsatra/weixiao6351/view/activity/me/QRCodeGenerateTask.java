/*
 * Builds the avatar and QR bitmaps for MyQRCodeActivity, using files in the common data dir as a
 * cache. The avatar file is keyed by a digest of the avatar URL, the QR file by a digest of the QR
 * content. Each bitmap is loaded from its file first and is fetched or generated, then saved, only
 * on a miss. Both are stored on the activity before message 0 goes to its saveHandler, whose
 * handling reads them.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.WindowManager;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.sydelor.Zxing.CaptureActivity;

final class QRCodeGenerateTask implements Runnable {
    final MyQRCodeActivity activity;
    final WindowManager windowManager;
    final String content;

    QRCodeGenerateTask(MyQRCodeActivity activity, WindowManager windowManager, String content) {
        this.activity = activity;
        this.windowManager = windowManager;
        this.content = content;
    }

    @Override
    public final void run() {
        int qrcodeSize;
        // For example, a 720 px wide display yields a 720 px code, a 1440 px one yields 1000 and a
        // 200 px one yields 240.
        int dispWidth = windowManager.getDefaultDisplay().getWidth();

        // 二维码边长限制在 240 到 1000 之间
        if (dispWidth < 240) {
            qrcodeSize = 240;
        } else if (dispWidth > 1000) {
            qrcodeSize = 1000;
        } else {
            qrcodeSize = dispWidth;
        }

        PreferenceStore pref = PreferenceStore.getInstance();
        String avatarUrl = pref.getAvatarUrl();
        String key = StringUtils.digest(avatarUrl);
        String avatarFilename = key + "_avatar.et";
        String dataDir = StorageFileUtils.getCommonDataDir();
        String filepath = dataDir + avatarFilename;

        activity.cachedBitmap = StorageFileUtils.loadCachedBitmap(filepath);

        if (activity.cachedBitmap == null) {
            activity.cachedBitmap = ImageUtils.fetchBitmap(avatarUrl);
            ImageUtils.saveBitmap(
                    activity.cachedBitmap,
                    dataDir,
                    avatarFilename);
        }
        String qrCodeFilename = StringUtils.digest(content)
                + "_qr_code.et";
        filepath = dataDir + qrCodeFilename;
        activity.qrBitmap = StorageFileUtils.loadCachedBitmap(filepath);

        // The size only matters on a cache miss. Once a file exists for this content, it is reused
        // whatever the current screen width.
        if (activity.qrBitmap == null) {
            activity.qrBitmap = CaptureActivity
                    .createQRCodeBitmap(qrcodeSize, qrcodeSize, content);
            ImageUtils.saveBitmap(
                    activity.qrBitmap,
                    dataDir,
                    qrCodeFilename);
        }

        activity.saveHandler.sendEmptyMessage(0);
    }
}
