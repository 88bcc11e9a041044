/*
 * Launches CircleUpdateStatusActivity from the class publish menu with this class's id, name and
 * entity attached, and waits for a result.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;
import android.content.Intent;

import com.belsatra.weixiao6351.model.jentity.ClassEntity;

import java.util.ArrayList;

final class ClassCircleUpdateDialogListener implements DialogInterface.OnClickListener {
   final ClassCircleActivity activity;

   ClassCircleUpdateDialogListener(ClassCircleActivity activity) {
      this.activity = activity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(activity, CircleUpdateStatusActivity.class);
      // Items 0 and 1 set the matching type and title. Any other position leaves both out but
      // still starts the editor.
      if (which == 0) {
         intent.putExtra("type", 0);
         intent.putExtra("title", "发布动态");
      } else if (which == 1) {
         intent.putExtra("type", 1);
         intent.putExtra("title", "分享链接");
      }
      // The editor always gets defaultPrivilege 32, the class id and name, and a one-element list
      // holding a ClassEntity for this class as its classes extra.
      intent.putExtra("defaultPrivilege", 32);
      intent.putExtra("cid", activity.classId);
      intent.putExtra("classNames", activity.className);
      ClassEntity entity = new ClassEntity(activity.classId, activity.className);
      ArrayList<ClassEntity> list = new ArrayList<ClassEntity>();
      list.add(entity);
      intent.putExtra("classes", list);
      // Request code 0 is also what CircleUpdateDialogListener uses for the same editor.
      activity.startActivityForResult(intent, 0);
   }
}
