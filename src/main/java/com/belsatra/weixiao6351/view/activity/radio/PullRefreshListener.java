/*
 * Drives paging of the history list: pulling down restarts from offset 0, and pulling up asks for
 * the page after the items already in radios, with loadingMore recording which of the two is in
 * flight (0 or 1).
 */
package com.belsatra.weixiao6351.view.activity.radio;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class PullRefreshListener implements PullToRefreshListener {

    final SchoolRadioHistoryActivity activity;

    PullRefreshListener(SchoolRadioHistoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.offset = 0;
        activity.loadingMore = 0;
        activity.loadHistory(0);
    }

    @Override
    public final void onLoadMore() {
        activity.offset = activity.radios.size();
        activity.loadingMore = 1;
        activity.loadHistory(activity.offset);
    }
}
