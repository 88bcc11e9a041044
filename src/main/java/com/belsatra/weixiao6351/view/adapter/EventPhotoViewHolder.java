/*
 * Holds the single photo view of a row; it is stored as the row's tag for reuse.
 */
package com.belsatra.weixiao6351.view.adapter;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class EventPhotoViewHolder {
    NetworkImageView imageView;

    final EventPhotoAdapter adapter;

    EventPhotoViewHolder(EventPhotoAdapter adapter){
        this.adapter = adapter ;
    }
}
