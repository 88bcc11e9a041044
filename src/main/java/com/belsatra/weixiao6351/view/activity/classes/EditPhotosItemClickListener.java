/*
 * Passes the tapped position in the photo list to EditPhotosActivity.onPhotoClicked, which decides
 * what the tap does.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;
import android.widget.AdapterView;

final class EditPhotosItemClickListener
        implements AdapterView.OnItemClickListener
{
    final EditPhotosActivity activity;

    EditPhotosItemClickListener(EditPhotosActivity paramEditPhotosActivity)
    {
        this.activity = paramEditPhotosActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // The row id is ignored; only the position is used.
        this.activity.onPhotoClicked(paramInt);
    }
}
