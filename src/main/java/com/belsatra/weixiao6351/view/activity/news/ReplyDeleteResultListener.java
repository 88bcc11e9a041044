/*
 * Applies the outcome of a reply removal request. It dismisses the loading dialog and toasts the
 * server message. On success it removes the reply from the adapter by id, lowers the title count
 * and broadcasts the change so the detail screen reloads.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ReplyDeleteResultListener implements ResultCallback {
    final NewsReplyActivity activity;
    final Dialog dialog;
    final long replyId;

    ReplyDeleteResultListener(NewsReplyActivity activity, Dialog dialog, long replyId) {
        this.activity = activity;
        this.dialog = dialog;
        this.replyId = replyId;
    }

    @Override
    public final void onResult(Object result) {
        dialog.dismiss();
        if (result instanceof ResultEntity) {
            ResultEntity re = (ResultEntity) result;
            ToastUtils.showToast(re.getMessage());
            if (re.isResult()) {
                activity.replyAdapter.removeReply(replyId);

                // The count is adjusted locally rather than refetched: 5 becomes 4 and the title
                // reads 回复(4).
                activity.replyEntity.count--;
                activity.updateTitle(activity.replyEntity.count);

                activity.broadcastReplyCountChanged();
            } else {
                ToastUtils.showToast(re.getMessage());
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // Runs after every outcome, so the empty tips follow the adapter, for example once the
        // last reply is gone.
        activity.updateEmptyState();
    }
}
