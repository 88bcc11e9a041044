/*
 * Handles the answer to posting a comment. A ResultEntity's message is always shown, and on
 * success a usage event is reported and the comments are reloaded for classId. Any other answer
 * shows the network or server error text.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class WikiCommentSubmitCallback
  implements ResultCallback
{
  final WikiCommentActivity activity;
  
  WikiCommentSubmitCallback(WikiCommentActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onResult(Object result)
  {
    if ((result instanceof ResultEntity))
    {
      ResultEntity entity = (ResultEntity)result;
      ToastUtils.showToast(entity.getMessage());
      if (entity.isResult())
      {
        UsageReporter.getInstance();
        UsageReporter.report(6013);
        WikiCommentActivity.reloadComments(this.activity, this.activity.classId);
      }
    }
    else
    {
      ToastUtils.showToast(R.string.network_or_server_error);
    }
    // The loading dialog is dismissed on every branch, after any reload has been requested.
    this.activity.loadingDialog.dismiss();
  }
}
