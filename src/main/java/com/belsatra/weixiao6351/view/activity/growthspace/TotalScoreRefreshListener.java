/*
 * Pull-to-refresh handler for the exam score list. Refresh reloads from 0, and load more passes
 * scoreList.list.size() as the offset, e.g. 15 when 15 entries are shown, or 0 before a list
 * exists.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

/**
 * 处理上下拉刷新
 */
final class TotalScoreRefreshListener implements PullToRefreshListener {
    final TotalScoreListActivity activity;

    TotalScoreRefreshListener(TotalScoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadPage(0);
    }

    @Override
    public final void onLoadMore() {
        int page = 0;
        if (activity.scoreList != null && activity.scoreList.list != null) {
            page = activity.scoreList.list.size();
        }

        activity.loadPage(page);
    }
}
