/*
 * Handles the photo source dialog on the status editor. Option 0 starts the camera through
 * ImageUtils.takePhoto with request code 12 and keeps the returned path in imagePath.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;
import android.content.Intent;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.view.activity.other.ImageFolderActivity;

final class PhotoPickDialogListener implements DialogInterface.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    PhotoPickDialogListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // imagePath must be kept here because the camera result arrives later, under request
            // code 12, separate from this call.
            activity.imagePath = ImageUtils.takePhoto(activity, 12);
        } else if (which == 1) {
            // Option 1 opens the folder picker in multi-select mode with request code 0; other
            // values do nothing.
            Intent intent = new Intent(activity, ImageFolderActivity.class);
            // The single-choice setting is applied before the picker starts, because the picker
            // activity is launched right after.
            AlbumManager2.setSingleChoice(false);
            activity.startActivityForResult(intent, 0);
        }
    }
}
