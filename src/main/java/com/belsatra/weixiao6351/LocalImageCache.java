package com.belsatra.weixiao6351;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.toolbox.x;

final class LocalImageCache implements x {

    final MainApplication app;
    final android.support.v4.util.LruCache cache;

    LocalImageCache(MainApplication app, android.support.v4.util.LruCache cache) {
        this.app = app;
        this.cache = cache;
    }

    @Override
    public Bitmap a(String url) {
        return (Bitmap) cache.get(url);
    }

    @Override
    public void a(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

}
