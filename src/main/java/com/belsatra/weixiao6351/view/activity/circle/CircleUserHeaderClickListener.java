/*
 * Handles clicks in the user circle header. The message area opens a two-item publish menu served
 * by CircleUserPublishDialogListener. The background image opens a camera-or-gallery dialog served
 * by CircleUserBackgroundDialogListener, but only on the page of the user whose id PreferenceStore
 * holds.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class CircleUserHeaderClickListener implements View.OnClickListener {
   final CircleUserActivity activity;

   CircleUserHeaderClickListener(CircleUserActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View v) {
      int id = v.getId();
      if (id == R.id.ll_message) {
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         CharSequence[] items = new CharSequence[]{"发布动态", "分享链接"};
         builder.setItems(items, new CircleUserPublishDialogListener(this));
         Dialog dialog = builder.create();
         dialog.show();
      } else if (id == R.id.iv_bg && activity.userId == PreferenceStore.getInstance().getUidLong()) {
         // The dialog is built once and kept on the activity; later taps only show it again.
         if (activity.cropDialog == null) {
            activity.cropDialog = CustomDialogs.createCommonDialog(activity,
                  "设置背景图片", "相机拍照", "相册选取",
                  new CircleUserBackgroundDialogListener(this));
            activity.cropDialog.setCancelable(true);
            activity.cropDialog.setCanceledOnTouchOutside(true);
         }
         activity.cropDialog.show();
      }
   }
}
