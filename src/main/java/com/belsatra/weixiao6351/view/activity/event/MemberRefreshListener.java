/*
 * Handles pull-to-refresh and load-more on the member list of an EventDetailActivity through the
 * activity's shared paging fields. A refresh resets the member page and loads from offset 0 with
 * pageIndex 0. Load-more uses the number of members already held as the offset, advances
 * memberPage and sets pageIndex 1. The tabs stay disabled until MemberLoadCallback enables them
 * again.
 */
package com.belsatra.weixiao6351.view.activity.event;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class MemberRefreshListener implements PullToRefreshListener {

	final EventDetailActivity activity;

    MemberRefreshListener(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.memberCount = 0; // 每次重新加载数据，置为0以便正常请求服务器
		activity.listType = "member";
		EventDetailActivity.resetMemberPage(activity);
		activity.pageIndex = 0;
		// loadList reads listType, so "member" must be set before this call.
		EventDetailActivity.loadList(activity, activity.memberCount);
		EventDetailActivity.enableTabs(activity, false);
	}

	@Override
	public final void onLoadMore() {
		if (activity.memberList != null) {
			// With 15 members held, the next request starts at offset 15.
			activity.memberCount = activity.memberList.size();
		} else {
			activity.memberCount = 0; // 每次重新加载数据，置为0以便正常请求服务器
		}
		activity.memberPage++;
		activity.listType = "member";
		activity.pageIndex = 1;
		EventDetailActivity.loadList(activity, activity.memberCount);
		EventDetailActivity.enableTabs(activity, false);
	}
}
