package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * Hides the keyboard, then opens the photo source picker dialog.
 */
final class EditPhotosClickListener
        implements View.OnClickListener
{
    final EditPhotosActivity activity;

    EditPhotosClickListener(EditPhotosActivity paramEditPhotosActivity)
    {
        this.activity = paramEditPhotosActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        BaseActivity.hideSoftKeyBoard(this.activity);
        EditPhotosActivity.showPhotoPickerDialog(this.activity);
    }
}
