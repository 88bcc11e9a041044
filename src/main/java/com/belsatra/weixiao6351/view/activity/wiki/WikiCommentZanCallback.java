/*
 * Applies the answer of a thanks vote for WikiCommentActivity after hiding the loading indicator.
 * A null answer shows a network error. A failed ResultEntity shows its message. A successful one
 * shows the message, raises the shown thanks count by one and sends the new count with the tid in
 * a local broadcast.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class WikiCommentZanCallback
  implements ResultCallback
{
  final WikiCommentActivity activity;
  final String tid;
  
  WikiCommentZanCallback(WikiCommentActivity activity, String tid)
  {
    this.activity = activity;
    this.tid = tid;
  }
  
  @Override
  public final void onResult(Object result)
  {
    WikiCommentActivity.hideLoading(this.activity);
    if (result == null)
    {
      ToastUtils.showToast(R.string.network_or_server_error);
    }
    else
    {
      // Any non-null answer is cast to ResultEntity.
      ResultEntity resultEntity = (ResultEntity)result;
      if (!resultEntity.isResult())
      {
        ToastUtils.showToast(resultEntity.getMessage());
      }
      else
      {
        ToastUtils.showToast(resultEntity.getMessage());
        // goodCount must parse as a decimal integer, or parseInt throws. With goodCount "7", the
        // label and the broadcast show 8; goodCount itself is not changed here.
        int count = Integer.parseInt(this.activity.goodCount);
        this.activity.thanksView.setText("感谢 " + String.valueOf(count + 1));
        Intent intent = new Intent("action_update_zan");
        intent.putExtra("extra_update_zan", String.valueOf(count + 1));
        // The tid given at construction is added as well; WikiDetailReceiver reads only the count
        // extra.
        intent.putExtra("extra_update_curr_tid", this.tid);
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
      }
    }
  }
}
