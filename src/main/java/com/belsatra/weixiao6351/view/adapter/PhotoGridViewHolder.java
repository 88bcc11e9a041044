/*
 * Caches the frame and network image view of one photo grid cell, plus its owning adapter, for
 * reuse through the cell's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.FrameLayout;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class PhotoGridViewHolder {

    final PhotoGridAdapter2 adapter;

    FrameLayout             frame;
    NetworkImageView        image;

    PhotoGridViewHolder(PhotoGridAdapter2 adapter) {
        this.adapter = adapter;
    }

}
