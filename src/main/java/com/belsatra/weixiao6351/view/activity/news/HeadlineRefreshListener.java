/*
 * Turns pull-to-refresh gestures into HeadlineListActivity.loadPage calls. A refresh loads from
 * offset 0. Load-more starts at the number of headlines already held, or at 0 when no list has
 * loaded yet.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class HeadlineRefreshListener implements PullToRefreshListener {

    final HeadlineListActivity activity;

    HeadlineRefreshListener(HeadlineListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadPage(0);
    }

    @Override
    public final void onLoadMore() {
        int index = activity.headlineList != null && activity.headlineList.list != null ?
                activity.headlineList.list.size() : 0;
        activity.loadPage(index);
    }
}
