/*
 * Pull-to-refresh hook for SchoolFragment. A pull forces a module refresh, reloads the red dots
 * and then reloads the fragment's modules. Load-more only refreshes the list already shown.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class PullRefreshListener implements PullToRefreshListener {

	final SchoolFragment fragment;

	PullRefreshListener(SchoolFragment paramSchoolFragment) {
		this.fragment = paramSchoolFragment;
	}

	@Override
	public final void onLoadMore() {
		this.fragment.refreshList();
	}

	@Override
	public final void onRefresh() {
		ModuleManager.getInstance().refreshModules(true);
		RedDotManager.getInstance().loadRedDot();
		this.fragment.loadModules();
	}
}
