/*
 * Pull-to-refresh handler for the favorite-class list: a refresh calls loadClasses(0), and
 * load-more passes the number of classes already held.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class FavoriteClassRefreshListener implements PullToRefreshListener {
	final WikiMyFavoriteClassActivity activity;

	FavoriteClassRefreshListener(WikiMyFavoriteClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadClasses(0);
	}

	@Override
	public final void onLoadMore() {
		// With no list or no entries yet, load-more falls back to 0; holding 20 classes calls
		// loadClasses(20).
		if (activity.classList != null && activity.classList.list != null)
			activity.loadClasses(activity.classList.list.size());
		else
			activity.loadClasses(0);
	}
}
