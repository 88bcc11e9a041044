package com.belsatra.weixiao6351.controller.volley.toolbox;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * Hears how a NetworkImageView's picture loaded.
 */
public interface NetworkImageListener {

    /** The picture arrived and is shown. */
    void onLoaded(Bitmap bitmap);

    /** The picture could not be loaded. */
    void onError(VolleyError error);
}
