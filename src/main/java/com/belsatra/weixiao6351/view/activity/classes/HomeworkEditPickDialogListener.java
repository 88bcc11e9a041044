package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;
import android.content.Intent;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.view.activity.other.ImageFolderActivity;

final class HomeworkEditPickDialogListener implements DialogInterface.OnClickListener {

	final HomeworkEditActivity activity;

	HomeworkEditPickDialogListener(HomeworkEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Button 0 takes a photo (request code 1001) and keeps its file path on the activity.
		// Button 1 opens the folder picker (several pictures) with request code 0, for the grid
		// the tap came from. Other values do nothing.
		if (which == 0) {
			activity.photoPath = ImageUtils.takePhoto(activity, 12);
		} else if (which == 1) {
			Intent intent = new Intent(activity, ImageFolderActivity.class);
			AlbumManager2.setSingleChoice(false);
			activity.startActivityForResult(intent, 0);
		}
	}
}
