/*
 * Starts CircleUpdateStatusActivity from the user page's publish menu, choosing the editor type
 * and title from the picked item.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;
import android.content.Intent;

final class CircleUserPublishDialogListener implements DialogInterface.OnClickListener {
   final CircleUserHeaderClickListener owner;

   CircleUserPublishDialogListener(CircleUserHeaderClickListener owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(owner.activity, CircleUpdateStatusActivity.class);
      // Items 0 and 1 set matching extras. Unlike CircleUpdateDialogListener, no circle id is
      // added and no result is awaited.
      if (which == 0) {
         intent.putExtra("type", 0);
         intent.putExtra("title", "发布动态");
      } else if (which == 1) {
         intent.putExtra("type", 1);
         intent.putExtra("title", "分享链接");
      }
      owner.activity.startActivity(intent);
   }
}
