/*
 * Maps pull-to-refresh on the news list to loadPage calls with the activity's current type. A
 * refresh loads from 0. Load-more starts at the number of items held, or at 0 when no list has
 * loaded.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class NewsListRefreshListener implements PullToRefreshListener {

    final NewsListActivity activity;

    NewsListRefreshListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadPage(0, activity.type);
    }

    @Override
    public final void onLoadMore() {
        int index = activity.newsList != null && activity.newsList.getList() != null ?
                activity.newsList.getList().size() : 0;
        activity.loadPage(index, activity.type);
    }
}
