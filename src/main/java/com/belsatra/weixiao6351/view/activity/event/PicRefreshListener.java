/*
 * Handles pull-to-refresh and load-more on the photo list of an EventDetailActivity through the
 * activity's shared paging fields. A refresh resets the photo page and loads from offset 0 with
 * pageIndex 0. Load-more sends the current photo count as the offset, advances photoPage and sets
 * pageIndex 1. The tabs stay disabled until PicLoadCallback enables them again.
 */
package com.belsatra.weixiao6351.view.activity.event;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class PicRefreshListener implements PullToRefreshListener {

	final EventDetailActivity activity;

    PicRefreshListener(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.photoCount = 0; // 每次重新加载数据，置为0以便正常请求服务器
		activity.listType = "pic";
		EventDetailActivity.resetPhotoPage(activity);
		activity.pageIndex = 0;
		EventDetailActivity.loadList(activity, activity.photoCount);
		EventDetailActivity.enableTabs(activity, false);
	}

	@Override
	public final void onLoadMore() {
		if (activity.photoList != null) {
			// The offset is the number of photos already held, so with 12 loaded the next request
			// starts at 12.
			activity.photoCount = activity.photoList.size();
		} else {
			activity.photoCount = 0; // 每次重新加载数据，置为0以便正常请求服务器
		}
		activity.listType = "pic";
		activity.photoPage++;
		// pageIndex 1 marks a follow-on page, against 0 for a refresh.
		activity.pageIndex = 1;
		EventDetailActivity.loadList(activity, activity.photoCount);
		EventDetailActivity.enableTabs(activity, false);
	}
}
