/*
 * Application subclass that, on process start, publishes the app context and local broadcast
 * manager, records the start event and builds the image loaders. All loaders share one Volley
 * request queue. All but the local loader also share a 50-entry bitmap cache, while the local
 * loader keeps a separate 3-entry one. Other classes reach these only through static getters,
 * which return null until onCreate has run.
 */
package com.belsatra.weixiao6351;

import android.app.Application;
import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.AppStateMonitor;
import com.android.volley.RequestQueue;
import com.belsatra.weixiao6351.controller.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.belsatra.weixiao6351.controller.volley.toolbox.LocalFileImageLoader;
import com.belsatra.weixiao6351.controller.wiki.LocationHelper;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

public final class MainApplication extends Application {

    private static ImageLoader requestQueue;
    private static ImageLoader localRequestQueue;
    private static ImageLoader imageLoader;
    private static ImageLoader networkLoader;
    private static LocalFileImageLoader textLoader;
    private static Context appContext;
    private static LocalBroadcastManager broadcastManager;
    private RequestQueue httpStack;
    static android.support.v4.util.LruCache imageCache;
    private static ImageLoader sharedQueue;

    public static ImageLoader getRequestQueue() {
        return requestQueue;
    }
    /**
     * Moves a cached bitmap from one URL's key to another's. Both keys are computed with the
     * stored screen width and height, so only entries cached under those dimensions are found. A
     * miss leaves the cache unchanged.
     */
    public static void renameCacheEntry(String oldUrl, String newUrl) {
        String oldCacheKey = ImageLoader.getCacheKey(oldUrl, PreferenceStore.getInstance().getScreenWidth(), PreferenceStore.getInstance().getScreenHeight());
        Object cached = imageCache.get(oldCacheKey);
        if (cached != null) {
            String newCacheKey = ImageLoader.getCacheKey(newUrl, PreferenceStore.getInstance().getScreenWidth(), PreferenceStore.getInstance().getScreenHeight());
            imageCache.put(newCacheKey, cached);
            imageCache.remove(oldCacheKey);
        }
    }

    public static ImageLoader getLocalRequestQueue() {
        return localRequestQueue;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static ImageLoader getNetworkLoader() {
        return networkLoader;
    }

    public static LocalFileImageLoader getTextLoader() {
        return textLoader;
    }

    /**
     * Starts a new thread for InitTask on every call.
     */
    public static void startBackgroundInit() {
        new Thread(new InitTask()).start();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static LocalBroadcastManager getBroadcastManager() {
        return broadcastManager;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // This must be set first: reportAppStart below reaches UsageReporter.reportEnabled and
        // ReportDatabase.getInstance, and both read the app context.
        appContext = getApplicationContext();
        broadcastManager = LocalBroadcastManager.getInstance(appContext);

        LocationHelper.getInstance();

        // 上报启动日志
        UsageReporter.getInstance().reportAppStart();

        AppStateMonitor.getInstance().init(this);

        // 初始化Volley
        httpStack = Volley.newRequestQueue(appContext);
        // 初始化ImageLoader
        imageCache = new android.support.v4.util.LruCache(50);
        ImageLoader.ImageCache globalCache = new GlobalImageCache(this);

        android.support.v4.util.LruCache localCache = new android.support.v4.util.LruCache(3);
        ImageLoader.ImageCache localBitmapCache = new LocalImageCache(this, localCache);
        requestQueue = new ImageLoader(httpStack, globalCache);
        localRequestQueue = new ImageLoader(httpStack, localBitmapCache);
        imageLoader = new ImageLoader(httpStack, globalCache);
        networkLoader = new ImageLoader(httpStack, globalCache);
        textLoader = new LocalFileImageLoader(httpStack, globalCache);
        sharedQueue = new ImageLoader(httpStack, globalCache);
    }

}
