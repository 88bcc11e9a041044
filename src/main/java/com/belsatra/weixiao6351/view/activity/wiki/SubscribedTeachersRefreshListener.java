/*
 * Pull-to-refresh handler for the subscribed-teacher list: a refresh calls loadPage(0), and
 * load-more passes the number of teachers already held.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class SubscribedTeachersRefreshListener implements PullToRefreshListener {
	final WikiMySubscribedTeachersActivity activity;

	SubscribedTeachersRefreshListener(WikiMySubscribedTeachersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadPage(0);
	}

	@Override
	public final void onLoadMore() {
		// With no list or no entries yet, load-more falls back to 0; holding 12 teachers calls
		// loadPage(12).
		if (activity.teacherList != null && activity.teacherList.list != null)
			activity.loadPage(activity.teacherList.list.size());
		else
			activity.loadPage(0);
	}
}
