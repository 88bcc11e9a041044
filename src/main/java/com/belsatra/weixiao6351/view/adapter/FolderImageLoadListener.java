/*
 * Callback passed to ImageLoader for each folder cover load. It keeps only a reference to the
 * ImageFolderAdapter that created it.
 */
package com.belsatra.weixiao6351.view.adapter;

import com.belsatra.weixiao6351.controller.utils.Callback;

final class FolderImageLoadListener implements Callback {

    final ImageFolderAdapter adapter;

    FolderImageLoadListener(ImageFolderAdapter adapter) {
        this.adapter = adapter;
    }
}
