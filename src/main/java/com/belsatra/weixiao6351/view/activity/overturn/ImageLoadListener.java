package com.belsatra.weixiao6351.view.activity.overturn;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.ai;

/**
 * Both callbacks ignore their argument and leave the detail activity unchanged.
 */
final class ImageLoadListener implements ai {
    final OverturnClassDetailActivity activity;

    ImageLoadListener(OverturnClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Bitmap bitmap) {

    }

    @Override
    public final void a(VolleyError error) {

    }
}
