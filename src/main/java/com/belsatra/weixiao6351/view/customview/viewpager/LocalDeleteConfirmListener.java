/*
 * Dialog button handler. Every button first dismisses the dialog, and only the button id 12345
 * then deletes the image at the activity's current position.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.content.DialogInterface;

/**
 * The confirm button (12345, see DialogButtonListener) removes the current image.
 */
final class LocalDeleteConfirmListener implements DialogInterface.OnClickListener {
	final LocalImagePagerActivity activity;

	LocalDeleteConfirmListener(LocalImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == 12345) {
			LocalImagePagerActivity.deleteCurrentImage(activity);
		}
	}
}
