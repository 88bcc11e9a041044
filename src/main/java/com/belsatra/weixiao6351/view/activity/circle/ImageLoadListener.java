package com.belsatra.weixiao6351.view.activity.circle;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

/**
 * Both callbacks ignore their argument, so neither changes the screen.
 */
final class ImageLoadListener implements NetworkImageListener {

    private final CircleUpdateStatusActivity activity;

    ImageLoadListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Bitmap response) {
        // do nothing
    }

    @Override
    public final void onError(VolleyError error) {
        // do nothing
    }
}
