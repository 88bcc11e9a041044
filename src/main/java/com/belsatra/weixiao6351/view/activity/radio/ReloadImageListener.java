package com.belsatra.weixiao6351.view.activity.radio;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.ai;

/**
 * Both image callbacks are empty. The view's default and error images cover loading and failure.
 */
final class ReloadImageListener implements ai {
    final SchoolRadioActivity activity;

    ReloadImageListener(SchoolRadioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(Bitmap response) {
    }

    @Override
    public final void a(VolleyError error) {
    }
}
