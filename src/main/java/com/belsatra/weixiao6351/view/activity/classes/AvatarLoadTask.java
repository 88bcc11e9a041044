/*
 * Background job that reads an image from a content URI, compresses it, hands it to the activity
 * to save, and then posts the bitmap to the activity's handler so the preview updates on that
 * handler's thread.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;

final class AvatarLoadTask implements Runnable {
	final SetClassAvatarActivity activity;
	final Uri imageUri;

	AvatarLoadTask(final SetClassAvatarActivity setClassAvataActivity, final Uri uri) {
		this.activity = setClassAvataActivity;
		this.imageUri = uri;
	}

	@Override
	public final void run() {
		try {
			// Any exception in these steps is caught below and only logged, so no message is
			// posted and the preview stays as it was.
			Bitmap bitmap = ImageUtils.compressBitmap(ImageUtils.decodeStream(this.activity.getContentResolver().openInputStream(Uri.parse(this.imageUri.toString()))));
			this.activity.saveAvatar(bitmap);
			Message message = new Message();
			message.obj = bitmap;
			this.activity.handler.sendMessage(message);
		} catch (Exception e) {
			LogUtils.d("Exception", e.toString());
		}
	}
}
