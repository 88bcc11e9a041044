package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.ai;

/**
 * A new instance is passed with each poster load in EventListAdapter.
 */
final class EventListImageListener implements ai {
    final EventListAdapter adapter;

    EventListImageListener(EventListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(Bitmap response) {

    }

    @Override
    public void a(VolleyError error) {

    }
}
