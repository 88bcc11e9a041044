/*
 * Receives image-load results for one event photo and forwards that photo's first successful load
 * to the adapter's OnPhotoLoadedListener. The entity's isLoaded flag keeps later loads of the same
 * photo from reporting again. Errors are ignored.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;
import com.belsatra.weixiao6351.model.jentity.EventPhotoEntity;

final class EventPhotoImageListener implements NetworkImageListener {
    final EventPhotoAdapter adapter;
    final EventPhotoEntity entity;

    EventPhotoImageListener(EventPhotoAdapter adapter, EventPhotoEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        // If no callback is set yet, isLoaded stays false, so a callback registered later still
        // hears about the next load.
        if (adapter.callback != null && !entity.isLoaded) {
            entity.isLoaded = true;
            adapter.callback.onPhotoLoaded();
        }
    }

    @Override
    public final void onError(VolleyError error) {
    }
}
