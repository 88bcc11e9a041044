/*
 * Applies the answer of a no-help vote for WikiCommentActivity after hiding the loading indicator.
 * A null answer shows a network error. A failed ResultEntity shows its message. A successful one
 * shows the message, raises the shown no-help count by one and sends the new count in a local
 * broadcast.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class WikiCommentNoHelpCallback
  implements ResultCallback
{
  final WikiCommentActivity activity;
  
  WikiCommentNoHelpCallback(WikiCommentActivity activity)
  {
    this.activity = activity;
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
        // badCount must hold a decimal integer, or parseInt throws. With badCount "3", the label
        // and the broadcast carry 4; badCount itself is not changed here.
        int count = Integer.parseInt(this.activity.badCount);
        this.activity.noHelpView.setText("没有帮助 " + String.valueOf(count + 1));
        // WikiDetailReceiver handles this action and extra, setting its no-help view to the bare
        // count without the label.
        Intent intent = new Intent("action_update_nohelp");
        intent.putExtra("extra_update_nohelp", String.valueOf(count + 1));
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
      }
    }
  }
}
