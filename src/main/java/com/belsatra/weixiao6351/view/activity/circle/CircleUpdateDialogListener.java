/*
 * Turns the item picked in the circle publish menu into a launch of CircleUpdateStatusActivity
 * that waits for a result and carries the activity's circle id.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;
import android.content.Intent;

final class CircleUpdateDialogListener implements DialogInterface.OnClickListener {
   final CircleActivity activity;

   CircleUpdateDialogListener(CircleActivity activity) {
      this.activity = activity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(activity, CircleUpdateStatusActivity.class);
      // Items 0 and 1 each set a matching type and title. Any other position adds neither extra,
      // but the editor still starts with only the circle id.
      if (which == 0) {
         intent.putExtra("type", 0);
         intent.putExtra("title", "发布动态");
      } else if (which == 1) {
         intent.putExtra("type", 1);
         intent.putExtra("title", "分享链接");
      }
      intent.putExtra("cid", activity.circleId);
      // Request code 0 is also the code ClassCircleUpdateDialogListener uses for the same editor.
      activity.startActivityForResult(intent, 0);
   }
}
