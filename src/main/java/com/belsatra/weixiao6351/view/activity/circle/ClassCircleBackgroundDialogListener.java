/*
 * Handles the choice in the class background dialog by starting the camera or the gallery for the
 * class circle activity.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;

final class ClassCircleBackgroundDialogListener implements DialogInterface.OnClickListener {
   final ClassCircleHeaderClickListener owner;

   ClassCircleBackgroundDialogListener(ClassCircleHeaderClickListener owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // A which value of 12345 starts the camera and keeps the returned Uri in the activity's
      // imageUri. Any other value opens the gallery.
      if (which == 12345) {
         owner.activity.imageUri = ImageUtils.startCamera(owner.activity);
      } else {
         ImageUtils.startGallery(owner.activity);
      }
   }
}
