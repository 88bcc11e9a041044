/*
 * Holds one grid cell's container, local photo view and network photo view, plus the adapter that
 * created it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class PhotoGridHolder {
    final PhotoGridAdapter adapter;

    FrameLayout container;
    NetworkImageView homeworkPhoto;
    ImageView photo;

    PhotoGridHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }
}
