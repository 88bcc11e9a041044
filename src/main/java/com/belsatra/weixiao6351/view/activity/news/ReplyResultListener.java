/*
 * Handles the result of posting a reply from the send view. The progress dialog is dismissed and
 * the input cleared on every outcome. A returned NewsReplyItemEntity raises the count, is tagged
 * with the news id, pinned in pendingReplies and shown by the adapter, and the change is
 * broadcast. A ResultEntity shows its message, and anything else shows a network error toast.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.NewsReplyItemEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class ReplyResultListener implements ResultCallback {
    final NewsReplyActivity activity;

    ReplyResultListener(NewsReplyActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onResult(Object result) {
        activity.progressDialog.dismiss();
        activity.sendView.clearInput();
        if (result instanceof NewsReplyItemEntity) {
            NewsReplyItemEntity item = (NewsReplyItemEntity) result;
            // The count is raised locally: 4 becomes 5 and the title reads 回复(5).
            activity.replyEntity.count++;
            activity.updateTitle(activity.replyEntity.count);
            item.tid = activity.newsId;
            // Newest-first puts the post at index 0; otherwise it goes at the end of the pinned
            // list.
            if (activity.newestFirst) {
                activity.pendingReplies.add(0, item);
            } else {
                activity.pendingReplies.add(item);
            }
            if (activity.replyAdapter != null) {
                activity.replyAdapter.setPrepended(activity.newestFirst);
                activity.replyAdapter.setPinnedReplies(activity.pendingReplies);
                activity.replyAdapter.notifyDataSetChanged();
            }
            BaseActivity.hideSoftKeyBoard(activity);
            if (activity.newestFirst) {
                // Scrolls toward where the post was placed: position 1 for newest-first, otherwise
                // the last adapter row.
                activity.listView.setSelection(1);
            } else {
                activity.listView.setSelection(activity.replyAdapter.getCount() - 1);
            }

            activity.broadcastReplyCountChanged();
            activity.updateEmptyState();
        } else if (result instanceof ResultEntity) {
            ToastUtils.showToast(((ResultEntity) result).getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
