package com.belsatra.weixiao6351.controller.volley.toolbox;

import android.graphics.Bitmap;

/**
 * The bitmap cache an ImageLoader keeps its pictures in, by cache key.
 */
public interface x {

    /** The bitmap under this key, or null. */
    Bitmap a(String key);

    /** Keeps bitmap under this key. */
    void a(String key, Bitmap bitmap);
}
