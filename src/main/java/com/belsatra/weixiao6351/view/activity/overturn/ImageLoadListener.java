/*
 * Receives the outcome of a network image load on the class detail screen and does nothing with
 * either the bitmap or the error.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class ImageLoadListener implements NetworkImageListener {
    final OverturnClassDetailActivity activity;

    ImageLoadListener(OverturnClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {

    }

    @Override
    public final void onError(VolleyError error) {

    }
}
