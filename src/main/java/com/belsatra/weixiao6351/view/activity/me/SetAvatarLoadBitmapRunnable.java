/*
 * Loads a picked image from a content Uri for SetAvatarActivity. It decodes the image, compresses
 * it into avatarBitmap, compresses that again into tempBitmap, and saves avatarBitmap through
 * saveTempAvatar.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.graphics.Bitmap;
import android.net.Uri;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;

final class SetAvatarLoadBitmapRunnable implements Runnable {
    final SetAvatarActivity activity;
    final Uri uri;

    SetAvatarLoadBitmapRunnable(SetAvatarActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        try {
            Bitmap bitmap = ImageUtils.decodeStream(this.activity.getContentResolver().openInputStream(Uri.parse(this.uri.toString())));
            this.activity.avatarBitmap = ImageUtils.compressBitmap(bitmap);
            this.activity.tempBitmap = ImageUtils.compressBitmap(this.activity.avatarBitmap);

            SetAvatarActivity.saveTempAvatar(this.activity, this.activity.avatarBitmap);
        } catch (Exception e) {
            LogUtils.error("Exception", e.toString());
        }

        // Message 1 is sent even after an exception, so the loading dialog still closes; the view
        // then shows whatever tempBitmap already held.
        this.activity.handler.sendEmptyMessage(1);
    }
}
