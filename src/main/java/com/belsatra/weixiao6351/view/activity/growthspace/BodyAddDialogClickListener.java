package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.DialogInterface;
import android.content.Intent;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.view.activity.other.ImageFolderActivity;

final class BodyAddDialogClickListener implements DialogInterface.OnClickListener {
    final BodyAddActivity activity;

    BodyAddDialogClickListener(BodyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Option 0 takes a photo (request code 1001) and keeps its path. Option 1 opens the
        // multi-select album picker under request code 0. Other options do nothing.
        if (which == 0) {
            activity.photoPath = ImageUtils.takePhoto(activity, 12);
        } else if (which == 1) {
            Intent intent = new Intent(activity, ImageFolderActivity.class);
            AlbumManager2.setSingleChoice(false);
            activity.startActivityForResult(intent, 0);
        }
    }
}
