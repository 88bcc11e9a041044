package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;
import android.content.Intent;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.view.activity.other.ImageFolderActivity;

/**
 * Item 0 takes a photo (request code 1001) and keeps its path for the result.
 */
final class EditPhotosPickerDialogListener
        implements DialogInterface.OnClickListener
{
    final EditPhotosActivity activity;

    EditPhotosPickerDialogListener(EditPhotosActivity paramEditPhotosActivity)
    {
        this.activity = paramEditPhotosActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        if (paramInt == 0)
            this.activity.photoPath = ImageUtils.takePhoto(this.activity, 11);
        // Item 0 stops here. Item 1 opens the album with request code 0. Other items do nothing.
        while (paramInt != 1)
            return;
        Intent localIntent = new Intent(this.activity, ImageFolderActivity.class);
        // Multi-select (up to 9) must be set before the album starts, since it is read through
        // AlbumManager2.
        AlbumManager2.setSingleChoice(false);
        this.activity.startActivityForResult(localIntent, 0);
    }
}
