/*
 * Passes pull-to-refresh gestures on to message loading. A refresh loads from 0, and load-more
 * starts at the number of messages held: 20 held means the next load starts at 20, or 0 if nothing
 * has loaded.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class MessageListRefreshListener implements PullToRefreshListener {

    final CircleMessageListActivity activity;
    MessageListRefreshListener(CircleMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMessages(0);
    }
    @Override
    public void onLoadMore() {
        int pageIndex = 0;
        if (activity.messageList != null && activity.messageList.list != null)
            pageIndex = activity.messageList.list.size();
        activity.loadMessages(pageIndex);
    }
}
