/*
 * Binds a load result to the offset remembered at construction and passes both to
 * NewsListActivity.onNewsLoaded.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class NewsListLoadCallback implements ResultCallback {

    final NewsListActivity activity;
    final int position;

    NewsListLoadCallback(NewsListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResult(Object result) {
        NewsListActivity.onNewsLoaded(activity, position, result);
    }
}
