/*
 * Routes pull-to-refresh and load-more on the forum detail list to the loader that matches
 * activity.type: 0 uses loadReplies, 3 uses loadMoreReplies and 2 uses loadReplyPage. Any other
 * type loads nothing.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class ClassForumRefreshListener implements PullToRefreshListener {
	final ClassForumDetailActivity activity;

	ClassForumRefreshListener(ClassForumDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// A refresh drops replies posted locally since the last load and restarts at offset 0.
		activity.tempList.clear();
		if (activity.type == 0) {
			activity.loadReplies(0);
		} else if (activity.type == 3) {
			activity.loadMoreReplies(0);
		} else if (activity.type == 2) {
			activity.loadReplyPage(0);
		}
	}

	@Override
	public void onLoadMore() {
		// The offset counts loaded replies, plus locally posted ones in descending mode; for
		// example, 20 loaded and 2 just posted gives 22.
		int offset = 0;
		if (activity.replies != null) {
			offset += activity.replies.size();
		}
		if (activity.descending && activity.tempList != null) {
			offset += activity.tempList.size();
		}
		if (activity.type == 0) {
			activity.loadReplies(offset);
		} else if (activity.type == 3) {
			activity.loadMoreReplies(offset);
		} else if (activity.type == 2) {
			activity.loadReplyPage(offset);
		}
	}
}
