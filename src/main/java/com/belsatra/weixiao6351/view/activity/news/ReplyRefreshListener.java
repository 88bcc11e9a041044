/*
 * Turns pull gestures into reply page requests. Refresh clears the pinned posted replies and
 * reloads from offset 0; load-more continues after the items already held.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class ReplyRefreshListener implements PullToRefreshListener {
    final NewsReplyActivity activity;

    ReplyRefreshListener(NewsReplyActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onRefresh() {
        activity.pendingReplies.clear();
        activity.loadReplies(0);
    }

    @Override
    public final void onLoadMore() {
        // The offset is the loaded count plus, when newestFirst, the pinned posts: 20 loaded and 2
        // posted asks from offset 22.
        int pos = activity.replyItems != null ? activity.replyItems.size() : 0;
        if (activity.newestFirst) {
            pos += activity.pendingReplies.size();
        }
        activity.loadReplies(pos);
    }
}
