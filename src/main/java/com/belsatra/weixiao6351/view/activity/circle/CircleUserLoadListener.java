/*
 * Merges the result of a user circle list load into the activity. Mode 0, or having no data yet,
 * replaces the whole entity. Any other mode appends the new items and takes over hasNext. bindData
 * then redraws for that mode, while server errors and unknown replies show a toast instead.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassCircleEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class CircleUserLoadListener implements ResultCallback {
   final CircleUserActivity activity;
   final int mode;

   CircleUserLoadListener(CircleUserActivity activity, int mode) {
      this.activity = activity;
      this.mode = mode;
   }

   public final void onResult(Object object) {
      if (object instanceof ClassCircleEntity) {
         if (mode == 0 || activity.entity == null) {
            activity.entity = (ClassCircleEntity)object;
         } else {
            ClassCircleEntity entity = (ClassCircleEntity)object;
            activity.entity.list.addAll(entity.list);
            activity.entity.hasNext = entity.hasNext;
         }

         activity.bindData(mode);
      } else if (object instanceof ResultEntity) {
         ResultEntity result = (ResultEntity)object;
         ToastUtils.showToast(result.getMessage());
      } else {
         ToastUtils.showToast(R.string.network_or_server_error);
      }

      // Reached on every path, including failures, so neither the loading layout nor the refresh
      // state stays shown after a reply.
      activity.loadingLayout.setVisibility(View.GONE);
      activity.finishRefresh();
   }
}
