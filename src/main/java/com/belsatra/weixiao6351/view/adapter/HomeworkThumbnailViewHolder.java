/*
 * Caches the photo view and its frame container for one thumbnail row, filled in by
 * HomeworkThumbnailAdapter when the row is inflated.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.FrameLayout;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class HomeworkThumbnailViewHolder
{
    NetworkImageView photo;
    FrameLayout container;

    HomeworkThumbnailViewHolder(HomeworkThumbnailAdapter adapter)
    {
    }
}
