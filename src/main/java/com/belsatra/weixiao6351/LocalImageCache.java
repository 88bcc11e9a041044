/*
 * Adapts a caller-supplied LruCache to Volley's ImageCache, so each instance has its own store.
 * MainApplication gives it a three-entry cache for the local loader.
 */
package com.belsatra.weixiao6351;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

final class LocalImageCache implements ImageLoader.ImageCache {

    final MainApplication app;
    final android.support.v4.util.LruCache cache;

    LocalImageCache(MainApplication app, android.support.v4.util.LruCache cache) {
        this.app = app;
        this.cache = cache;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return (Bitmap) cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

}
