/*
 * Handles the confirm dialog for removing a reply. The dialog is always dismissed, and only button
 * code 12345 starts the request through newsController.fetchRelatedNews with the school, news and
 * reply ids, under a loading dialog.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.app.Dialog;
import android.content.DialogInterface;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ReplyDeleteDialogListener implements DialogInterface.OnClickListener {
    final NewsReplyActivity activity;
    final long replyId;

    ReplyDeleteDialogListener(NewsReplyActivity activity, long replyId) {
        this.activity = activity;
        this.replyId = replyId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 12345) {
            Dialog progressDialog = CustomDialogs.createLoadingDialog(activity);
            progressDialog.show();
            // The loading dialog and reply id go to ReplyDeleteResultListener, which dismisses the
            // dialog and drops the reply on success.
            activity.newsController.fetchRelatedNews(activity.schoolId, activity.newsId, replyId, new ReplyDeleteResultListener(activity, progressDialog, replyId));
        }
    }
}
