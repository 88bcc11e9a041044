/*
 * Pull-to-refresh hooks for the physical list. Refresh reloads from offset 0, and load-more asks
 * for rows starting at the count already held.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class PhysicalListRefreshListener implements PullToRefreshListener
{
	final PhysicalListActivity activity;

	PhysicalListRefreshListener(PhysicalListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onRefresh()
	{
		activity.loadList(0);
	}

	@Override
	public final void onLoadMore()
	{
		// With 20 rows held, the next request starts at offset 20. With no entity or list, it
		// starts at 0.
		int count = (activity.listEntity == null || activity.listEntity.list == null) ? 0: activity.listEntity.list.size();
		activity.loadList(count);
	}
}
