/*
 * Applies the same paging rule to ForumsListActivity: a refresh loads from zero, and load-more
 * loads from the current row count, or from zero when no list exists yet.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class ForumsListRefreshListener2 implements PullToRefreshListener {

	private final ForumsListActivity activity;

	ForumsListRefreshListener2(ForumsListActivity activity) {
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
