/*
 * Starts the class background upload when message 1 arrives, as posted by
 * ClassCircleBackgroundUploadTask.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.os.Handler;
import android.os.Message;

final class ClassCircleRefreshHandler extends Handler {
   final ClassCircleActivity activity;

   ClassCircleRefreshHandler(ClassCircleActivity activity) {
      this.activity = activity;
   }

   public final void dispatchMessage(Message msg) {
      // Normal dispatch runs first. For what code 1, the class id is then turned into a string and
      // sent with activity.imagePath, and ClassCircleRefreshCallback receives the reply.
      super.dispatchMessage(msg);

      if (msg.what == 1)
         activity.requestController.loadPair(activity.classId + "", activity.imagePath,
               new ClassCircleRefreshCallback(this));
   }
}
