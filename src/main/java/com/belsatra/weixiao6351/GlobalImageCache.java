package com.belsatra.weixiao6351;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.toolbox.x;

final class GlobalImageCache implements x {

    final MainApplication app;

    GlobalImageCache(MainApplication app) {
        this.app = app;
    }

    @Override
    public Bitmap a(String url) {
        return (Bitmap) MainApplication.imageCache.get(url);
    }

    @Override
    public void a(String url, Bitmap bitmap) {
        MainApplication.imageCache.put(url, bitmap);
    }

}
