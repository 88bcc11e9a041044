/*
 * Listener passed with each news image load and tied to its NewsListAdapter; both its error and
 * loaded handlers have empty bodies, so the image view's default and error images alone cover the
 * outcomes.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

// 加载图片回调
final class NewsImageCallback implements NetworkImageListener {

    final NewsListAdapter adapter;

    NewsImageCallback(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onError(VolleyError error) {
    }

    public final void onLoaded(Bitmap bitmap) {
    }

}
