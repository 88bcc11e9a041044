package com.belsatra.weixiao6351.view.customview.pulltorefresh;

/**
 * Called by XListView: onRefresh when a pull-down is released past the header, onLoadMore when
 * the footer is pulled up or tapped.
 */
public interface PullToRefreshListener {

	void onRefresh();

	void onLoadMore();
}
