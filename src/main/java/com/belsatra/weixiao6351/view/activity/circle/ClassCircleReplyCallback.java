/*
 * Merges a returned reply list into the matching posts of the class circle, or toasts an error,
 * then closes the loading dialog in every case.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ClassCircleReplyCallback implements ResultCallback {
   final ClassCircleActivity activity;

   ClassCircleReplyCallback(ClassCircleActivity activity) {
      this.activity = activity;
   }

   public final void onResult(Object object) {
      if (object instanceof ClassCircleReplyListEntity) {
         ClassCircleReplyListEntity replyList = (ClassCircleReplyListEntity)object;
         // Requires activity.entity.list to be loaded. Each item whose id equals the reply list's
         // tid gets all returned replies appended, its comment count raised by one, and a redraw.
         // For example, a count of 4 with two returned replies becomes 5, with two more entries.
         for (ClassCircleItemEntity item : activity.entity.list)
            if (item.id == replyList.tid) {
               item.comments.list.addAll(replyList.list);
               item.comments.count++;
               activity.adapter.notifyDataSetChanged();
            }
      } else if (object instanceof ResultEntity) {
         ResultEntity result = (ResultEntity)object;
         ToastUtils.showToast(result.getMessage());
      } else {
         ToastUtils.showToast(R.string.network_or_server_error);
      }
      // Closed whether the replies matched an item, matched none, or the request failed.
      activity.loadingDialog.dismiss();
   }
}
