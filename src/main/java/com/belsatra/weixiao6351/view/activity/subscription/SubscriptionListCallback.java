/*
 * Applies a response of the subscription list request to SubscriptionActivity. A list entity
 * either becomes the shown entity or is merged into it, and then drives the empty tip, load-more
 * and the adapter. An error entity shows its message, and anything else shows a network or server
 * error. The loading overlay is hidden first, and the list path and both error paths stop the
 * refresh and load-more indicators.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionListEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SubscriptionListCallback implements ResultCallback {
	final SubscriptionActivity activity;
	/**
	 * Offset the request started from; 0 means a refresh that replaces everything.
	 */
	final int pageIndex;

	SubscriptionListCallback(SubscriptionActivity activity, int pageIndex) {
		this.activity = activity;
		this.pageIndex = pageIndex;
	}

	@Override
	public final void onResult(Object obj) {
		activity.loadingView.setVisibility(View.GONE);
		if (obj instanceof SubscriptionListEntity) {
			SubscriptionListEntity list = (SubscriptionListEntity)obj;
			// A refresh, or any response that arrives before a list exists, takes the new entity
			// whole. A later page copies count, last and hasNext from the response and appends its
			// items, so 20 held plus 20 received gives 40.
			if (pageIndex == 0 || activity.entity == null) {
				activity.entity = list;
			} else {
				activity.entity.count = list.count;
				activity.entity.last = list.last;
				activity.entity.hasNext = list.hasNext;
				activity.entity.list.addAll(list.list);
			}
			if (activity.entity == null) 
				return;
			// The empty-result tip appears only for a list that is present but empty; a null list
			// shows no tip.
			if (activity.entity.list != null && activity.entity.list.size() == 0) {
				activity.showTipsView(false, true, "没有相关内容");
			}
			// Load-more stays enabled only while the merged entity's hasNext is true.
			activity.listView.setPullLoadEnable(activity.entity.hasNext);
			activity.adapter.setSubscriptions(activity.entity.list);
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			String date = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
			activity.listView.setRefreshTime(date);
		} else if (obj instanceof ResultEntity) {
			ResultEntity resultEntity = (ResultEntity)obj;
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.showTipsView(false, true, resultEntity.getMessage());
		} else {
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
	}
}
