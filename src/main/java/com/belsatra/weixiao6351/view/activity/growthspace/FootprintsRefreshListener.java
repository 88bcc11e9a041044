/*
 * Pull-to-refresh handler for the footprints list. Refresh reloads from 0, and load more passes
 * the size of data.data.list as the offset, falling back to 0 if any level of that nesting is
 * null.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

/**
 * 处理刷新
 */
final class FootprintsRefreshListener implements PullToRefreshListener {
    final FootprintsActivity activity;

    FootprintsRefreshListener(FootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadPage(0);
    }

    @Override
    public final void onLoadMore() {
        int page = 0;
        if (activity.data != null && activity.data.data != null && activity.data.data.list != null) {
            page = activity.data.data.list.size();
        }

        activity.loadPage(page);
    }
}
