package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.ai;

// 加载图片回调
final class NewsImageCallback implements ai {

    /**
     * Both overrides have empty bodies, so this callback adds no behaviour to the image load.
     */
    final NewsListAdapter adapter;

    NewsImageCallback(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void a(VolleyError error) {
    }

    public final void a(Bitmap bitmap) {
    }

}
