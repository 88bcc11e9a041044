/*
 * Maps pull gestures on MyForumsListActivity to loadForums: a refresh restarts at zero, and
 * load-more starts after the rows already held, so 20 loaded rows give offset 20.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class ForumsListRefreshListener implements PullToRefreshListener {
	private final MyForumsListActivity activity;

	ForumsListRefreshListener(MyForumsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadForums(0);
	}

	@Override
	public void onLoadMore() {
		int index = 0;
		if (activity.forumsList != null) {
			index += activity.forumsList.size();
		}
		activity.loadForums(index);
	}
}
