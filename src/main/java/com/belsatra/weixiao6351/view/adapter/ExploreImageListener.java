/*
 * Receives icon-load results for explore rows; both callbacks are empty, so a load or error
 * changes nothing in the adapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class ExploreImageListener implements NetworkImageListener {
    final ExploreAdapter adapter;

    ExploreImageListener(ExploreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
    }

    @Override
    public final void onError(VolleyError error) {
    }
}
