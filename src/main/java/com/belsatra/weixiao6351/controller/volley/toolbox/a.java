package com.belsatra.weixiao6351.controller.volley.toolbox;

import com.android.volley.RequestQueue;

/**
 * An ImageLoader of its own over the shared queue and cache (MainApplication.getImageLoader).
 */
public class a extends ImageLoader {

    public a(RequestQueue queue, x cache) {
        super(queue, cache);
    }
}
