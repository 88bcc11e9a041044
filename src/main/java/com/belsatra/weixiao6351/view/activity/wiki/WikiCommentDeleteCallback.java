/*
 * Completes a comment deletion for WikiCommentActivity. The dialog passed in is dismissed first,
 * and then the server's message is shown. On success, the comment is removed from the adapter and
 * the shown count drops by one. Any answer that is not a ResultEntity shows the network or server
 * error text.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiItemCommentEntity;

final class WikiCommentDeleteCallback
  implements ResultCallback
{
  final WikiCommentActivity activity;
  final Dialog dialog;
  final WikiItemCommentEntity entity;
  
  WikiCommentDeleteCallback(WikiCommentActivity activity, Dialog dialog, WikiItemCommentEntity entity)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.entity = entity;
  }
  
  @Override
  public final void onResult(Object result)
  {
    this.dialog.dismiss();
    if ((result instanceof ResultEntity))
    {
      // This local variable shadows the entity field; this.entity is still the comment being
      // deleted.
      ResultEntity entity = (ResultEntity)result;
      ToastUtils.showToast(entity.getMessage());
      if (entity.isResult())
      {
        // The count is lowered before the label is set, so a shown count of 12 becomes 11.
        this.activity.commentList.count--;
        this.activity.commentAdapter.removeComment(this.entity);
        this.activity.commentCountView.setText(String.valueOf(this.activity.commentList.count));
      }
      else
      {
        ToastUtils.showToast(entity.getMessage());
      }
    }
    else
    {
      ToastUtils.showToast(R.string.network_or_server_error);
    }
  }
}
