/*
 * Handles a choice in the delete-comment dialog. The dialog is closed first for any choice.
 * WikiCommentActivity.deleteReply is then called with the comment's pid and the comment entity
 * itself.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.model.jentity.WikiItemCommentEntity;

final class WikiCommentDeleteDialogListener
  implements DialogInterface.OnClickListener
{
  final WikiCommentActivity activity;
  final WikiItemCommentEntity entity;
  
  WikiCommentDeleteDialogListener(WikiCommentActivity activity, WikiItemCommentEntity entity)
  {
    this.activity = activity;
    this.entity = entity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    // only the choice with id 12345 deletes the comment
    if (which == 12345) {
      WikiCommentActivity.deleteReply(this.activity, this.entity.pid, this.entity);
    }
  }
}
