/*
 * Pull-to-refresh handler for the explore list; a pull down starts every reload the fragment has.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class ExploreRefreshListener implements PullToRefreshListener {
	final ExploreFragment fragment;

	ExploreRefreshListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		// Red dots, the module groups and the group chats are all reloaded.
		RedDotManager.getInstance().loadRedDot();
		// The modules load ends in ExploreLoadCallback, whose finishRefresh call stops the pull
		// indicator.
		fragment.loadModules();
		fragment.loadGroupChats();
	}

	@Override
	public final void onLoadMore() {
		// Load more is disabled; it only stops the list's indicators.
		ExploreFragment.finishRefresh(fragment);
	}
}
