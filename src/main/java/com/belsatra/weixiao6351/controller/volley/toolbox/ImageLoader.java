/*
 * Subclass of Volley's loader that exposes the cache key, so code outside a load can reach the
 * bitmap cached for a url.
 */
package com.belsatra.weixiao6351.controller.volley.toolbox;

import android.widget.ImageView.ScaleType;

import com.android.volley.RequestQueue;

/**
 * Volley's ImageLoader over one of the app's bitmap caches.
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

    public ImageLoader(RequestQueue queue, ImageCache cache) {
        super(queue, cache);
    }

    /**
     * The key that a picture of url fetched at most maxWidth x maxHeight is cached under
     * (get(url, listener, maxWidth, maxHeight)).
     */
    public static String getCacheKey(String url, int maxWidth, int maxHeight) {
        // Same layout as Volley's own key for CENTER_INSIDE: url x at 480x800 gives
        // "#W480#H800#S", then the scale type's ordinal, then x.
        return "#W" + maxWidth + "#H" + maxHeight + "#S" + ScaleType.CENTER_INSIDE.ordinal() + url;
    }
}
