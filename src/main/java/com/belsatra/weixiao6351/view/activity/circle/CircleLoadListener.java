/*
 * Forwards each list-load result, with the activity and the load type fixed at construction, to
 * the static CircleActivity.handleListResult, which does all the handling.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class CircleLoadListener implements ResultCallback {
   final CircleActivity activity;
   final int type;

   CircleLoadListener(CircleActivity activity, int type) {
      this.activity = activity;
      this.type = type;
   }

   public final void onResult(Object object) {
      CircleActivity.handleListResult(activity, type, object);
   }
}
