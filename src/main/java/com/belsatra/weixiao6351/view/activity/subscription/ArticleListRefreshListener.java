/*
 * Feeds pull gestures on the article list back into loadList for the activity's subscription
 * number; a refresh starts again from offset 0.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class ArticleListRefreshListener implements PullToRefreshListener {
	final SubscriptionArticleListActivity activity;

	ArticleListRefreshListener(SubscriptionArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
			activity.loadList(0, activity.number);
	}

	@Override
	public final void onLoadMore() {
		// Load-more passes the count of articles already held as the offset, or 0 if there are
		// none. With 15 loaded, the request starts at 15.
		int size = activity.articles == null ? 0 : activity.articles.size();
		activity.loadList(size, activity.number);
	}
}
