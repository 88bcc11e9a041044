/*
 * Connects pull-to-refresh gestures to loadMessages. A refresh reloads from offset 0, and load
 * more continues from the number of messages already held.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

/**
 * Description: 下拉刷新及加载更多
 */
final class MessageRefreshListener implements PullToRefreshListener {

    final SystemMessageActivity activity;

    MessageRefreshListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMessages(0);
    }

    @Override
    public void onLoadMore() {
        if (activity.messageList != null && activity.messageList.list != null) {
            activity.loadMessages(activity.messageList.list.size());
        } else {
            activity.loadMessages(0);
        }
    }
}
