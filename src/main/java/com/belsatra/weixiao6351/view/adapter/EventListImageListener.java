/*
 * Callback passed with each poster load in EventListAdapter. It keeps a reference to that adapter,
 * and neither onLoaded nor onError acts on the bitmap or error it receives.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class EventListImageListener implements NetworkImageListener {
    final EventListAdapter adapter;

    EventListImageListener(EventListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoaded(Bitmap response) {

    }

    @Override
    public void onError(VolleyError error) {

    }
}
