/*
 * Connects the event list's pull gestures to EventListActivity.loadEvents: a refresh reloads from
 * offset 0, and load-more continues from the number of events already held. Both disable the tabs
 * until EventListLoadCallback enables them again.
 */
package com.belsatra.weixiao6351.view.activity.event;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class EventListRefreshListener implements PullToRefreshListener {

	final EventListActivity activity;

	EventListRefreshListener(EventListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadEvents(0);
		activity.setTabsEnabled(false);
	}

	@Override
	public final void onLoadMore() {
		if (activity.events != null)
			activity.startIndex = activity.events.size();
		else
			activity.startIndex = 0;
		activity.loadEvents(activity.startIndex);
		activity.setTabsEnabled(false);
	}

}
