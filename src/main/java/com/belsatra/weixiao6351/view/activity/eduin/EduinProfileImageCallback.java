package com.belsatra.weixiao6351.view.activity.eduin;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

/**
 * Listens for the outcome of a network image load on the profile screen, holding that activity;
 * both onError and onLoaded have empty bodies, so neither outcome changes the screen.
 */
final class EduinProfileImageCallback implements NetworkImageListener {
    final EduinProfileActivity activity;
    EduinProfileImageCallback(EduinProfileActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onError(VolleyError error) {

    }

    @Override
    public final void onLoaded(Bitmap response) {

    }
}
