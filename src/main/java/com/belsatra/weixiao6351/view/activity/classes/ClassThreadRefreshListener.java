/*
 * Maps pull-to-refresh gestures onto ClassThreadActivity.loadThreads. A refresh reloads from
 * offset 0. Load-more uses the current threadList size as the offset, so with 20 threads shown it
 * requests from 20 and the load callback appends.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class ClassThreadRefreshListener implements PullToRefreshListener {
    final ClassThreadActivity activity;

    ClassThreadRefreshListener(ClassThreadActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onRefresh() {
        activity.pageNum = 0;
        activity.pageIndex = 0;
        activity.loadThreads(activity.pageNum);
    }

    @Override
    public final void onLoadMore() {
        activity.pageNum = activity.threadList.size();
        activity.pageIndex = 1;
        activity.loadThreads(activity.pageNum);
    }
}
