/*
 * Holds the class circle activity so a view's clicks reach its publish dialog; the clicked view
 * itself is not inspected.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class ClassCircleClickListener implements View.OnClickListener {
   final ClassCircleActivity activity;

   ClassCircleClickListener(ClassCircleActivity activity) {
      this.activity = activity;
   }

   /**
    * Every click opens the activity's publish dialog.
    */
   public final void onClick(View v) {
      activity.showPublishDialog();
   }
}
