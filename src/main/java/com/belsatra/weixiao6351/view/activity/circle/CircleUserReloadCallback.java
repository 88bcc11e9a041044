/*
 * Handles the server reply to a user background upload. It toasts the server message, shows the
 * new bitmap only on success, and closes the loading dialog.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class CircleUserReloadCallback implements ResultCallback {
   final CircleUserReloadHandler owner;

   CircleUserReloadCallback(CircleUserReloadHandler owner) {
      this.owner = owner;
   }

   public final void onResult(Object object) {
      if (object instanceof ResultEntity) {
         ResultEntity result = (ResultEntity)object;
         ToastUtils.showToast(result.getMessage());
         // Only a true result swaps in activity.bitmap, the picture CircleUserBackgroundUploadTask
         // decoded; otherwise the old background stays.
         if (result.isResult()) {
            owner.activity.backgroundImage.setImageBitmap(owner.activity.bitmap);
         }
      } else {
         ToastUtils.showToast(R.string.network_or_server_error);
      }
      // Closed on every path, including unknown replies.
      owner.activity.loadingDialog.dismiss();
   }
}
