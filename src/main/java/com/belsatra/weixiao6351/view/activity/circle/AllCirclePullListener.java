/*
 * Turns pull-to-refresh gestures on the all-posts list into loads. A refresh asks for offset 0,
 * and load-more asks for the number of items already held, so 20 items gives offset 20 and none
 * gives 0.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

/**
 * 全部动态列表的下拉刷新回调
 *
 */
final class AllCirclePullListener implements PullToRefreshListener {
	CircleActivity activity;
	
	AllCirclePullListener(CircleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.loadEntities(0);
	}
	
	@Override
	public void onLoadMore() {
		int off = 0;
		if (activity.allEntity != null && activity.allEntity.list != null) {
			off = activity.allEntity.list.size();
		}
		activity.loadEntities(off);
	}
}
