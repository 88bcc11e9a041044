/*
 * Pull-to-refresh hook for ClassFragment. A pull reloads the class list, and load-more does
 * nothing.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class ClassListPullListener implements PullToRefreshListener {

	final ClassFragment fragment;

	ClassListPullListener(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public final void onLoadMore() {
	}

	@Override
	public final void onRefresh() {
		this.fragment.loadClassList();
	}
}
