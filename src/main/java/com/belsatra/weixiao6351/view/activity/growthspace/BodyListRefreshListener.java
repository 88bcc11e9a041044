/*
 * Pull-to-refresh handler for the entry list. Refresh reloads from 0, and load more passes the
 * count of items already held, such as 40 after two pages of 20, or 0 before any data exists.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

/**
 * 下拉刷新
 */

final class BodyListRefreshListener implements PullToRefreshListener {
    final BodyListActivity activity;

    BodyListRefreshListener(BodyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadPage(0);
    }

    @Override
    public final void onLoadMore() {
        int page = 0;
        if (activity.data != null && activity.data.list != null) {
            page = activity.data.list.size();
        }

        activity.loadPage(page);
    }
}
