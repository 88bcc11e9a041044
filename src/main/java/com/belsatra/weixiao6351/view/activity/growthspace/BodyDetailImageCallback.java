/*
 * Image load listener for the detail screen whose success and error callbacks are both empty, so
 * neither a loaded bitmap nor a Volley error triggers anything here.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

/**
 * 图片加载回调,不做处理
 */

final class BodyDetailImageCallback implements NetworkImageListener {
    final BodyDetailActivity activity;

    BodyDetailImageCallback(BodyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {

    }

    @Override
    public final void onError(VolleyError error) {

    }
}
