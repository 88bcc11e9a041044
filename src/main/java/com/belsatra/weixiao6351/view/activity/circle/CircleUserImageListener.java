/*
 * Image-load listener for the user circle page. Its success and error callbacks both leave their
 * argument unused, so a finished or failed network image load changes nothing here.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class CircleUserImageListener implements NetworkImageListener {
   final CircleUserActivity activity;

   CircleUserImageListener(CircleUserActivity activity) {
      this.activity = activity;
   }

   public final void onLoaded(Bitmap response) {
   }

   public final void onError(VolleyError error) {
   }
}
