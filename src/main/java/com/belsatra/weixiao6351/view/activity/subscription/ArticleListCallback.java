/*
 * Applies one response of the article list request to SubscriptionArticleListActivity. An error
 * entity or any unexpected object shows a tip. A list entity either replaces the shown articles or
 * is appended to them; it then saves the last-read marker, sets whether more can be loaded and,
 * for a first page, updates the red-dot number. Every path ends by stopping the refresh and
 * load-more indicators and stamping the refresh time.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionArticleEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionArticleListEntity;
import com.belsatra.weixiao6351.view.adapter.SubscriptionArticleAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

final class ArticleListCallback implements ResultCallback {
	final SubscriptionArticleListActivity activity;
	/**
	 * Offset the request started from: 0 for a refresh, or the count of articles already loaded
	 * for a load-more.
	 */
	final int pageIndex;
	final long subscriptionNumber;

	ArticleListCallback(SubscriptionArticleListActivity activity, int pageIndex, long subscriptionNumber) {
		this.activity = activity;
		this.pageIndex = pageIndex;
		this.subscriptionNumber = subscriptionNumber;
	}

	@Override
	public final void onResult(Object obj) {
		// The initial loading overlay is hidden for any outcome, success or failure.
		activity.loadingView.setVisibility(View.GONE);
		if (obj instanceof ResultEntity) {
			ResultEntity info = (ResultEntity) obj;
			activity.showTipsView(false, true, info.getMessage());
		} else if (obj instanceof SubscriptionArticleListEntity) {
			activity.listEntity = (SubscriptionArticleListEntity)obj;
			ArrayList<SubscriptionArticleEntity> list = activity.listEntity.list;
			// A first page, or a later page that arrives before any list exists, replaces the list
			// and builds a fresh adapter. Otherwise the new items are appended, so 20 shown plus
			// 20 received gives 40.
			if (pageIndex == 0 || activity.articles == null) {
				activity.articles = list;
				activity.adapter = new SubscriptionArticleAdapter(activity, activity.articles);
				activity.listView.setAdapter(activity.adapter);
			} else {
				// append
				if (list != null) {
					activity.articles.addAll(list);
				}
				// The adapter is handed the grown list so its rows follow the appended items.
				activity.adapter.setArticles(activity.articles);
			}
			if (activity.controller != null) {
				// The controller is cleared in onDestroy, so a response arriving after that skips
				// the last-read save.
				activity.controller.saveLastRead(subscriptionNumber, activity.listEntity.last);
			}
			// Load-more stays enabled only while the server reports that more pages exist.
			activity.listView.setPullLoadEnable(activity.listEntity.hasNext);

			// On a first page, articles is the received list itself, so a non-empty articles list
			// guarantees that list.get(0) exists. That first article's id is recorded for the
			// subscription's red dot.
			if (pageIndex == 0 && activity.articles != null && activity.articles.size() > 0) {
				RedDotManager.getInstance().updateNumber(subscriptionNumber, list.get(0).aid);
			}

			// An empty page shows the no-content tip only when the adapter then has no rows at
			// all. A list entity with a null list is treated as a network or server error.
			if (list != null) {
				int count = activity.adapter.getCount();
				if (count == 0) {
					activity.showTipsView(false, true, "没有相关内容");
				}
			} else {
				activity.showTipsView(false, true, activity.getResources().getString(R.string.network_or_server_error));
			}
		} else {
			activity.showTipsView(false, true, activity.getResources().getString(R.string.network_or_server_error));
		}
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// The refresh time is the current local time in month-day hour:minute form.
		String date = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
		activity.listView.setRefreshTime(date);
	}
}
