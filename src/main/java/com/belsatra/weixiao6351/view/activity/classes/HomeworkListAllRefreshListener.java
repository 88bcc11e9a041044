/*
 * Pull-to-refresh for the all-homework tab: refresh reloads from offset 0 and load-more continues
 * from the current list size. Tabs are disabled while the load runs.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class HomeworkListAllRefreshListener implements PullToRefreshListener {
	final HomeworkListActivity activity;

	HomeworkListAllRefreshListener(HomeworkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadHomeworks(0);
		activity.setTabsEnabled(false);
	}

	@Override
	public final void onLoadMore() {
		// A null list, not yet loaded, starts at 0; with 20 items loaded, the next page is
		// requested from 20.
		int count = activity.allList != null ? activity.allList.size() : 0;
		activity.loadHomeworks(count);
		activity.setTabsEnabled(false);
	}
}
