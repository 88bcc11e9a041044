/*
 * Handles pull-to-refresh and load-more on the comment list of an EventDetailActivity by setting
 * the activity's shared paging fields and then calling loadList. A refresh starts from offset 0
 * with pageIndex 0 and a reset page. Load-more uses the current comment count as the offset,
 * advances commentPage and sets pageIndex 1. Both disable the tabs until the comment result
 * callback enables them again.
 */
package com.belsatra.weixiao6351.view.activity.event;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class CommentRefreshListener implements PullToRefreshListener {

	final EventDetailActivity activity;

    CommentRefreshListener(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		// Zero is both the offset handed to loadList and the stored count, so a refresh always
		// asks for the first page.
		activity.commentCount = 0;
		activity.listType = "comment";
        EventDetailActivity.resetCommentPage(activity);
		activity.pageIndex = 0;
		EventDetailActivity.loadList(activity, activity.commentCount);
		EventDetailActivity.enableTabs(activity, false);
	}

	@Override
	public final void onLoadMore() {
		if (activity.commentList != null) {
			// The offset is the number of comments already held, so with 20 loaded the next
			// request starts at 20.
			activity.commentCount = activity.commentList.size();
		} else {
			activity.commentCount = 0; // 每次重新加载数据，置为0以便正常请求服务器
		}
		activity.commentPage++;
		activity.listType = "comment";
		activity.pageIndex = 1;
		// listType must be "comment" before this call, because the same loadList serves the member
		// and photo lists too.
		EventDetailActivity.loadList(activity, activity.commentCount);
		EventDetailActivity.enableTabs(activity, false);
	}
}
