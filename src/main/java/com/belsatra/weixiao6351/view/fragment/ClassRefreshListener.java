/*
 * Connects the pull-to-refresh list to MyClassDetailView: a pull reloads the class data with flag
 * true, and a load-more request only ends the refresh state.
 */
package com.belsatra.weixiao6351.view.fragment;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class ClassRefreshListener implements PullToRefreshListener {

	final MyClassDetailView	fragment;

	ClassRefreshListener(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		fragment.loadData(true);
	}

	@Override
	public final void onLoadMore() {
		MyClassDetailView.onRefreshFinished(fragment);
	}

}
