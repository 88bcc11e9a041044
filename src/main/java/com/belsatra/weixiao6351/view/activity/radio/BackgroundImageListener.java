/*
 * Callback that showPlayer passes when loading the radio's background image; both methods ignore
 * the outcome, so the image view shows the default and error images the activity set before the
 * request.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class BackgroundImageListener implements NetworkImageListener {
    final SchoolRadioActivity activity;

    BackgroundImageListener(SchoolRadioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Bitmap response) {
    }

    @Override
    public final void onError(VolleyError error) {
    }
}
