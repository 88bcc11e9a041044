/*
 * Reads the chosen picture through the content resolver, then decodes, compresses, stores and
 * saves it on the activity. It then posts message 1, which CircleUserReloadHandler answers by
 * uploading activity.imagePath.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.graphics.Bitmap;
import android.net.Uri;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;

import java.io.InputStream;

final class CircleUserBackgroundUploadTask implements Runnable {
   final CircleUserActivity activity;
   final Uri uri;

   CircleUserBackgroundUploadTask(CircleUserActivity activity, Uri uri) {
      this.activity = activity;
      this.uri = uri;
   }

   public final void run() {
      try {
         String path = uri.toString();
         InputStream in = activity.getContentResolver().openInputStream(Uri.parse(path));
         Bitmap bitmap = ImageUtils.compressBitmap(ImageUtils.decodeStream(in));
         activity.bitmap = bitmap;

         activity.saveBitmap(activity.bitmap);
      } catch (Exception e) {
         LogUtils.d("Exception", e.toString());
      }
      // Posted on every path, including after an exception, so the upload step always follows.
      activity.handler.sendEmptyMessage(1);
   }
}
