package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class ClassCircleClickListener implements View.OnClickListener {
   final ClassCircleActivity activity;

   ClassCircleClickListener(ClassCircleActivity activity) {
      this.activity = activity;
   }

   /**
    * Every click is handed to the activity's right-button handling.
    */
   public final void onClick(View v) {
      activity.setRightButton();
   }
}
