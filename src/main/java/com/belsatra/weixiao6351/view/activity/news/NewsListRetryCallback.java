/*
 * Passes a retried load's result, with its remembered offset, to NewsListActivity.onNewsLoaded,
 * the same path NewsListLoadCallback uses.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class NewsListRetryCallback implements ResultCallback {

    final NewsListActivity activity;
    final int position;

    NewsListRetryCallback(NewsListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResult(Object result) {
        NewsListActivity.onNewsLoaded(activity, position, result);
    }
}
