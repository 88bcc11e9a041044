/*
 * Keeps the image view of one PhotoGridAdapter3 cell and the adapter that built it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;

public final class PhotoViewHolder {
    public ImageView photo;

    final PhotoGridAdapter3 owner;

    public PhotoViewHolder(PhotoGridAdapter3 adapter) {
        owner = adapter;
    }
}
