/*
 * Pull-to-refresh handler for the published-class list: a refresh calls loadPage(0), and load-more
 * passes the number of classes already held.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class PublishedClassRefreshListener implements PullToRefreshListener {
	final WikiMyPublishedClassActivity activity;

	PublishedClassRefreshListener(WikiMyPublishedClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadPage(0);
	}

	@Override
	public final void onLoadMore() {
		// With no list or no entries yet, load-more falls back to 0; holding 15 classes calls
		// loadPage(15).
		if (activity.classList != null && activity.classList.list != null)
			activity.loadPage(activity.classList.list.size());
		else
			activity.loadPage(0);
	}
}
