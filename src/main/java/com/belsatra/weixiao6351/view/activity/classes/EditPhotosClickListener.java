package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * The send button: hides the keyboard, then uploads the picked answer photos.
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
        this.activity.uploadPhotos();
    }
}
