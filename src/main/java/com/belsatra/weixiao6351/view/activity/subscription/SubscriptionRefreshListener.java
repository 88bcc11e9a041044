/*
 * Reacts to pulls on the subscription list. A refresh reloads from offset 0 and also reloads the
 * red dots, while load-more continues after the subscriptions already held.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class SubscriptionRefreshListener implements PullToRefreshListener {
	final SubscriptionActivity activity;

	SubscriptionRefreshListener(SubscriptionActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onRefresh() {
		activity.loadList(0);
		RedDotManager.getInstance().loadRedDot();
	}

	@Override
	public final void onLoadMore() {
		// Without an entity or its list, load-more falls back to offset 0; with 12 subscriptions
		// held, it asks from offset 12.
		if (activity.entity != null && activity.entity.list != null)
			activity.loadList(activity.entity.list.size());
		else
			activity.loadList(0);
	}
}
