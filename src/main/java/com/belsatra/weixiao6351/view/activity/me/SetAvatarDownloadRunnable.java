/*
 * Fetches the bitmap for url on whatever thread runs it, stores it on the activity and in the
 * cache, and then signals the activity's handler so the preview step runs on that handler's
 * thread.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;

/**
 * Downloads the avatar at url off the main thread, keeps it in the URL's cache file and shows it
 * as the preview (handler message 1).
 */
final class SetAvatarDownloadRunnable implements Runnable {
    final SetAvatarActivity activity;
    final String url;

    SetAvatarDownloadRunnable(SetAvatarActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        Bitmap bitmap = ImageUtils.fetchBitmap(url);
        if (bitmap != null) {
            // Set before the message is sent, so the handler's code sees the new bitmap.
            activity.tempBitmap = bitmap;
            SetAvatarActivity.saveAvatarCache(bitmap, url);
        }
        // Sent even when the fetch gives null, and then tempBitmap keeps its old value, so the
        // handler runs in both cases.
        activity.handler.sendEmptyMessage(1);
    }
}
