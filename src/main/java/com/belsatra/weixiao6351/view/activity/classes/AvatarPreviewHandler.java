/*
 * Handler that receives the bitmap posted by the avatar load task and shows it in the activity's
 * avatar view.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class AvatarPreviewHandler extends Handler {
	final SetClassAvatarActivity activity;

	AvatarPreviewHandler(final SetClassAvatarActivity setClassAvatarActivity) {
		this.activity = setClassAvatarActivity;
	}

	@Override
	public final void dispatchMessage(final Message message) {
		super.dispatchMessage(message);
		// Runs after normal dispatch, and message.obj is cast to Bitmap, so only bitmap messages
		// may be sent here.
		this.activity.avatarView.setImageBitmap((Bitmap) message.obj);
	}
}
