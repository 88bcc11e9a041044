/*
 * Handles pull-to-refresh for the replies of a thread detail screen: a refresh drops locally added
 * replies and reloads from offset zero.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class ForumsDetailRefreshListener implements PullToRefreshListener {

	private final ForumsDetailActivity activity;

	ForumsDetailRefreshListener(ForumsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.tempList.clear();
		activity.loadReplies(0);
	}

	@Override
	public void onLoadMore() {
		// The next offset counts loaded replies plus, in descending order only, locally sent ones;
		// for example, 20 loaded and 2 sent gives 22.
		int index = 0;
		if (activity.replyList != null) {
			index += activity.replyList.size();
		}

		if (activity.descOrder && activity.tempList != null) {
			index += activity.tempList.size();
		}
		activity.loadReplies(index);
	}

}
