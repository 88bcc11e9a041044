package com.belsatra.weixiao6351.view.activity.radio;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.ai;

/**
 * Callbacks do nothing. The default and error images set on the view handle both outcomes.
 */
final class BackgroundImageListener implements ai {
    final SchoolRadioActivity activity;

    BackgroundImageListener(SchoolRadioActivity activity) {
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
