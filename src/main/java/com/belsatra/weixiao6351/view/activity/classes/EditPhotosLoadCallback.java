/*
 * Receives the outcome of the photo upload and stores the returned paths on the activity before it
 * submits them.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class EditPhotosLoadCallback
        implements ResultCallback
{
    final EditPhotosActivity activity;

    EditPhotosLoadCallback(EditPhotosActivity paramEditPhotosActivity)
    {
        this.activity = paramEditPhotosActivity;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        // Only a String[] is kept; null or any other type sets photoPaths to null.
        if ((paramObject instanceof String[]))
        {
            this.activity.photoPaths = ((String[])paramObject);
        }
        else
        {
            this.activity.photoPaths = null;
        }
        // The submit runs in both cases, with null paths when the upload gave none.
        this.activity.submitPhotos();
    }
}
