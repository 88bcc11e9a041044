/*
 * Pull-to-refresh hooks for a subject's score list. Refresh loads from offset 0, and load-more
 * starts after the rows already held.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class SingleScoreRefreshListener implements PullToRefreshListener
{
	final SingleScoreActivity activity;

	SingleScoreRefreshListener(SingleScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onRefresh()
	{
		activity.loadScores(0);
	}

	@Override
	public final void onLoadMore()
	{
		// A missing entity or list counts as 0 rows, so load-more then asks from offset 0, as a
		// refresh does.
		int count = (activity.scoreList == null
						|| activity.scoreList.list == null) ? 0 : activity.scoreList.list.size();
		activity.loadScores(count);
	}

}
