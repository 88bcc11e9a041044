/*
 * Does the same for the mine-tab list. Refresh loads from offset 0, and load-more loads from the
 * number of items in mineEntity, or from 0 when it holds none.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

/**
 * 我的动态列表的下拉刷新回调
 *
 */
final class MineCirclePullListener implements PullToRefreshListener{
	CircleActivity activity;
	
	MineCirclePullListener(CircleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.loadEntities(0);
	}
	
	@Override
	public void onLoadMore() {
		int off = 0;
		if (activity.mineEntity != null && activity.mineEntity.list != null) {
			off = activity.mineEntity.list.size();
		}
		activity.loadEntities(off);
	}
}
