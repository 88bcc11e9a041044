package com.belsatra.weixiao6351.controller.volley.toolbox;

import com.android.volley.RequestQueue;

/**
 * An ImageLoader of its own over the shared queue and cache (MainApplication's shared loader).
 */
public class an extends ImageLoader {

    public an(RequestQueue queue, x cache) {
        super(queue, cache);
    }
}
