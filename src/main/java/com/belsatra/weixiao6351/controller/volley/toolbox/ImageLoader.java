package com.belsatra.weixiao6351.controller.volley.toolbox;

import android.graphics.Bitmap;
import android.widget.ImageView.ScaleType;

import com.android.volley.RequestQueue;

/**
 * Volley's ImageLoader over one of the app's bitmap caches.
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

    public ImageLoader(RequestQueue queue, final x cache) {
        super(queue, new ImageCache() {
            @Override
            public Bitmap getBitmap(String key) {
                return cache.a(key);
            }

            @Override
            public void putBitmap(String key, Bitmap bitmap) {
                cache.a(key, bitmap);
            }
        });
    }

    /**
     * The key that a picture of url fetched at most maxWidth x maxHeight is cached under
     * (get(url, listener, maxWidth, maxHeight)).
     */
    public static String getCacheKey(String url, int maxWidth, int maxHeight) {
        return "#W" + maxWidth + "#H" + maxHeight + "#S" + ScaleType.CENTER_INSIDE.ordinal() + url;
    }
}
