/*
 * Receives the class detail for WikiDetailActivity. A null answer shows a network error. A
 * ResultEntity shows its message. Any other answer is cast to WikiClassDetailEntity, and its item
 * becomes classEntity and is displayed.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiClassDetailEntity;

final class WikiDetailLoadCallback
  implements ResultCallback
{
  final WikiDetailActivity activity;
  
  WikiDetailLoadCallback(WikiDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onResult(Object result)
  {
    // Loading is hidden first on every path. A failure answer comes as a ResultEntity.
    WikiDetailActivity.hideLoading(this.activity);
    if (result == null)
    {
      ToastUtils.showToast(R.string.network_or_server_error);
    }
    else if (result instanceof ResultEntity)
    {
      ToastUtils.showToast(((ResultEntity)result).getMessage());
    }
    else
    {
      this.activity.classDetail = ((WikiClassDetailEntity)result);
      // The classEntity set here is what WikiDetailTeacherClickListener reads later for the
      // teacher's uid.
      this.activity.classEntity = this.activity.classDetail.item;
      WikiDetailActivity.showDetail(this.activity, this.activity.classEntity);
    }
  }
}
