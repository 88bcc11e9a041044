/*
 * Applies one page of replies to NewsReplyActivity. Every response first hides the loading view,
 * stops the refresh and load-more indicators and stamps the refresh time. A NewsReplyEntity then
 * updates the cursor, title count, load-more availability and replyItems. A ResultEntity shows its
 * message, and anything else shows a network error toast.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.NewsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ReplyLoadListener implements ResultCallback {
    final NewsReplyActivity activity;
    final int page;

    ReplyLoadListener(NewsReplyActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

	@Override
    public final void onResult(Object result) {
        activity.loadingView.setVisibility(View.GONE);
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();

        // Formatted as MM-dd HH:mm in the device's default locale and time zone.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        activity.listView.setRefreshTime(time);

        if (result instanceof NewsReplyEntity) {
            activity.replyEntity = (NewsReplyEntity) result;
            activity.listView.setPullLoadEnable(activity.replyEntity.hasNext);

            NewsReplyEntity preply = activity.replyEntity;
            if (preply != null) {
                if (activity.replyEntity != null) {
                    activity.lastCursor = activity.replyEntity.last;
                }

                // When newestFirst is false, the pinned posted replies are dropped on every
                // successful load.
                if (!activity.newestFirst) {
                    activity.pendingReplies.clear();
                }

                activity.updateTitle(preply.count);

                // page is the offset the request started from, so 0 means a fresh load that
                // replaces the list. A later offset appends: 20 held items plus a 20-item page
                // gives 40. A null replyItems also takes the new list directly.
                if (page == 0 || activity.replyItems == null) {
                    activity.replyItems = preply.list;
                } else {
                    activity.replyItems.addAll(preply.list);
                }

                activity.replyAdapter.setReplies(activity.replyItems);

                activity.listView.setPullLoadEnable(preply.hasNext);
                activity.updateEmptyState();
            }
        } else if (result instanceof ResultEntity) {
            ToastUtils.showToast(((ResultEntity) result).getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
