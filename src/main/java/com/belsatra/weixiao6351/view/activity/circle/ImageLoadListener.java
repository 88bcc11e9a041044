package com.belsatra.weixiao6351.view.activity.circle;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.ai;

/**
 * Both overloads of a ignore their argument, so neither callback changes the screen.
 */
final class ImageLoadListener implements ai {

    private final CircleUpdateStatusActivity activity;

    ImageLoadListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Bitmap response) {
        // do nothing
    }

    @Override
    public final void a(VolleyError error) {
        // do nothing
    }
}
