/*
 * Meets the network image listener contract with empty callbacks, so loaded bitmaps and load
 * errors are both ignored; the held activity is not used.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.graphics.Bitmap;

final class NoOpImageLoadListener implements com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener {

    final CircleDetailActivity activity;
    NoOpImageLoadListener(CircleDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoaded(Bitmap bitmap) {

    }

    @Override
    public void onError(com.belsatra.weixiao6351.controller.volley.VolleyError error) {

    }
}
