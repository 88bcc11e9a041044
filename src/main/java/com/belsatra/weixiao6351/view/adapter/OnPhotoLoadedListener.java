/*
 * Callback fired by EventPhotoImageListener the first time each photo entity finishes loading
 * while it is registered.
 */
package com.belsatra.weixiao6351.view.adapter;

public interface OnPhotoLoadedListener {
    void onPhotoLoaded();
}
