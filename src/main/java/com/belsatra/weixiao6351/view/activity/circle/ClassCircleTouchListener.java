/*
 * Hides the class page's send view whenever the watched view is touched while the send view is
 * showing.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.MotionEvent;
import android.view.View;

final class ClassCircleTouchListener implements View.OnTouchListener {
   final ClassCircleActivity activity;

   ClassCircleTouchListener(ClassCircleActivity activity) {
      this.activity = activity;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      if (activity.sendView.getVisibility() == View.VISIBLE)
         activity.sendView.hide();
      // Returning false leaves the touch unconsumed, so the view still scrolls and handles clicks
      // normally.
      return false;
   }
}
