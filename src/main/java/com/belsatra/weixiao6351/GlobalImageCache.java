/*
 * Adapts the application-wide static LruCache in MainApplication to Volley's ImageCache, so every
 * loader built with it reads and writes the same bitmaps.
 */
package com.belsatra.weixiao6351;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

final class GlobalImageCache implements ImageLoader.ImageCache {

    final MainApplication app;

    GlobalImageCache(MainApplication app) {
        this.app = app;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return (Bitmap) MainApplication.imageCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        MainApplication.imageCache.put(url, bitmap);
    }

}
