/*
 * Listener for reply picture loads. Both callbacks are empty, so a loaded or failed picture needs
 * no further handling from the reply adapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class ReplyIconListener implements NetworkImageListener {

    final ReplyAdapter adapter;

    ReplyIconListener(ReplyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoaded(Bitmap bmp) {
    }

    @Override
    public final void onError(VolleyError volleyerror) {

    }

}
