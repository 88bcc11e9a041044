/*
 * Pull-to-refresh reloads the school list through loadSchools; the load-more callback is left
 * empty, so pulling past the end has no effect here.
 */
package com.belsatra.weixiao6351.view.activity.other;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

/**
 * @描述 学校刷新监听
 */
final class SchoolListRefreshListener implements PullToRefreshListener {
    final SchoolListBureauActivity activity;

    SchoolListRefreshListener(SchoolListBureauActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadSchools();
    }

    @Override
    public final void onLoadMore() {
    }

}
