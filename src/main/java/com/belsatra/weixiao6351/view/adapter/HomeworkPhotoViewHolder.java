/*
 * Caches a photo cell's local image view, network image view and frame layout.
 * HomeworkPhotoAdapter resizes the frame and switches between the two image views on each bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

public final class HomeworkPhotoViewHolder {

    final HomeworkPhotoAdapter adapter;

    public ImageView            image;
    public NetworkImageView     netImage;
    public FrameLayout          frame;

    public HomeworkPhotoViewHolder(HomeworkPhotoAdapter adapter) {
        this.adapter = adapter;
    }

}
