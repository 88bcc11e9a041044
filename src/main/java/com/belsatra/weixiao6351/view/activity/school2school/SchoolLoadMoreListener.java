/*
 * Drives paging for the school search list: a pull-to-refresh does nothing, and a load-more
 * repeats the current keyword search after the rows already loaded.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class SchoolLoadMoreListener implements PullToRefreshListener {
	final SchoolContactSearchActivity activity;

	SchoolLoadMoreListener(SchoolContactSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
	}

	@Override
	public final void onLoadMore() {
		// The offset is the number of schools already held, or 0 when none are. With 20 loaded,
		// the next search asks for results from offset 20.
		int size = activity.schoolList == null ? 0 : activity.schoolList.size();
		activity.doSearch(activity.keyword, size);
	}
}
