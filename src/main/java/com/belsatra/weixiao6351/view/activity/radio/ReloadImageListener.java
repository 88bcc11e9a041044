/*
 * Callback that showNewRadio passes when loading a new radio's background image; both methods
 * ignore the outcome, so the view keeps the default and error images the activity set first.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class ReloadImageListener implements NetworkImageListener {
    final SchoolRadioActivity activity;

    ReloadImageListener(SchoolRadioActivity activity) {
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
