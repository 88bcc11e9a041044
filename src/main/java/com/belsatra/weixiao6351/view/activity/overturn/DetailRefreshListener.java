/*
 * Maps the detail list's pull gestures to loads. Pulling down reloads from 0, which
 * ClassDetailCallback treats as a replacement, and loading more passes the number of posts already
 * held as the next page value.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class DetailRefreshListener implements PullToRefreshListener {
    final OverturnClassDetailActivity activity;

    DetailRefreshListener(OverturnClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadPage(0);
    }

    @Override
    public final void onLoadMore() {
        // Stays 0 if nothing has loaded yet; for example, 20 held posts request loadPage(20).
        int posts = 0;

        if (activity.detail != null && activity.detail.posts != null
                && activity.detail.posts.list != null) {
            posts = activity.detail.posts.list.size();
        }

        activity.loadPage(posts);
    }
}
