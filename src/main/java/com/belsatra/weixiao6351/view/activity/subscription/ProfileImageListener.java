package com.belsatra.weixiao6351.view.activity.subscription;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

// Image callback that ignores both the loaded bitmap and the error.
final class ProfileImageListener implements NetworkImageListener {
    final SubscriptionProfileActivity profileActivity;
    ProfileImageListener(SubscriptionProfileActivity activity) {
        profileActivity = activity;
    }

    /**
     * Both callbacks are empty, so neither a loaded bitmap nor an error changes anything in the
     * activity.
     */
    @Override
    public final void onLoaded(Bitmap bitmap) {
    }

    @Override
    public final void onError(VolleyError error) {
    }
}
