/*
 * Starts the user background upload when message 1 arrives, as posted by
 * CircleUserBackgroundUploadTask.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.os.Handler;
import android.os.Message;

final class CircleUserReloadHandler extends Handler {
   final CircleUserActivity activity;

   CircleUserReloadHandler(CircleUserActivity activity) {
      this.activity = activity;
   }

   public final void dispatchMessage(Message msg) {
      // The base dispatch runs first, so handleMessage and posted callbacks still run. For what
      // code 1, activity.imagePath is then sent, and CircleUserReloadCallback handles the reply.
      super.dispatchMessage(msg);

      if (msg.what == 1)
         activity.requestController.loadByKey(activity.imagePath,
               new CircleUserReloadCallback(this));
   }
}
