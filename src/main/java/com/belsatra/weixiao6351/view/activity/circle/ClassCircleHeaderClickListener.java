/*
 * Handles clicks in the class circle header. The message area opens the message list and clears
 * the unread count. The background image opens a camera-or-gallery dialog, but only for admins.
 * Every click on any view also hides the send view when it is showing.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ClassCircleHeaderClickListener implements View.OnClickListener {
   final ClassCircleActivity activity;

   ClassCircleHeaderClickListener(ClassCircleActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View v) {
      int id = v.getId();
      if (id == R.id.ll_message) {
         Intent intent = new Intent(activity, CircleMessageListActivity.class);
         intent.putExtra("title", activity.getString(R.string.circle_messages));
         activity.startActivity(intent);

         // 更新消息未读数量
         activity.entity.profile.messageCount = 0;
         // INVISIBLE hides the unread marker but keeps its space in the layout.
         activity.messageLayout.setVisibility(View.INVISIBLE);
         SettingStore.getInstance().setCircleMessageNew(0);
         activity.sendExploreTabBroadcast();
      } else if (id == R.id.iv_bg && activity.entity.profile.admin) {
         if (activity.cropDialog == null) {
            activity.cropDialog = CustomDialogs.createCommonDialog(activity,
                  "设置班级背景图片", "相机拍照", "相册选取",
                  new ClassCircleBackgroundDialogListener(this));
            activity.cropDialog.setCancelable(true);
            activity.cropDialog.setCanceledOnTouchOutside(true);
         }
         activity.cropDialog.show();
      }

      // Runs after either branch and also for unrecognised ids, so any header tap closes an open
      // send view.
      if (activity.sendView.getVisibility() == View.VISIBLE)
         activity.sendView.hide();
   }
}
