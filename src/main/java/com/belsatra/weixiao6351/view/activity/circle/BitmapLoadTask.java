/*
 * Runnable that reads the image behind a content Uri into a Bitmap, stores it on the activity and
 * writes it out as a temporary image. It then sends message 1 to the activity's message handler,
 * which starts the upload.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.graphics.Bitmap;
import android.net.Uri;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;

import java.io.InputStream;

/**
 * 从 Uri 加载图片，完成后通知上传
 *
 */
final class BitmapLoadTask implements Runnable {
	CircleActivity activity;
	Uri uri;

	BitmapLoadTask(CircleActivity activity, Uri uri) {
		this.activity = activity;
		this.uri = uri;
	}

	@Override
	public void run() {
		try {
			Uri u = Uri.parse(uri.toString());
			InputStream inputStream = activity.getContentResolver().openInputStream(u);
			byte[] data = ImageUtils.readBytes(inputStream);
			Bitmap bitmap = ImageUtils.decodeBitmap(data);
			activity.bitmap = bitmap;
			CircleActivity.saveTempImage(activity, activity.bitmap);
		} catch (Exception e) {
			LogUtils.d("Exception", e.toString());
		}
		// This is sent after a failed read too, so the upload step and its dialog dismissal still
		// run.
		activity.messageHandler.sendEmptyMessage(1);
	}
}
