/*
 * Passes pull-to-refresh gestures on to comment loading. A refresh reloads from index 0, and
 * load-more starts at the number of comments already held, for example 20.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class CircleDetailRefreshListener implements PullToRefreshListener {

    final CircleDetailActivity activity;

    CircleDetailRefreshListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadComments(0);
    }

    @Override
    public void onLoadMore() {
        // Falls back to 0 when the item, its comments or their list is absent.
        int pageIndex = 0;
        if (activity.item != null && activity.item.comments != null && activity.item.comments.list != null) {
            pageIndex = activity.item.comments.list.size();
        }
        activity.loadComments(pageIndex);
    }
}
