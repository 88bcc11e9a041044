/*
 * Turns the result of an event-list request into list contents and UI state for EventListActivity.
 * Each instance carries the start offset and page size of its request, so a page at offset 0
 * replaces the list and a later page is appended. Whatever the outcome it hides the spinner,
 * re-enables the tabs and stops the refresh and load-more indicators; success also updates the
 * refresh time and the empty-list tip.
 */
package com.belsatra.weixiao6351.view.activity.event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.EventEntity;
import com.belsatra.weixiao6351.view.adapter.EventListAdapter;

final class EventListLoadCallback implements ResultCallback {

	final EventListActivity activity;
	/**
	 * Offset of the request that created this callback; 0 marks a first page.
	 */
	final int start;
	final int size;

	EventListLoadCallback(EventListActivity activity, int start, int size) {
		this.activity = activity;
		this.start = start;
		this.size = size;
	}
	
	@Override
	public final void onResult(Object result) {
		// Runs before the null check so the spinner is cleared on failure too.
		activity.loadingView.setVisibility(View.GONE);
		
		if (result == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
			// On failure, load-more is turned off, the tabs are re-enabled and the
			// refresh and load-more indicators stop.
			activity.setTabsEnabled(true);
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.listView.setPullLoadEnable(false); // 不允许上拉加载
		} else {
			activity.setTabsEnabled(true);
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
			// The pull header shows the wall-clock time of this result as month-day hours:minutes.
			activity.listView.setRefreshTime(dateFormat.format(new Date()));
			@SuppressWarnings("unchecked")
			ArrayList<EventEntity> list = (ArrayList<EventEntity>) result;
			
			// The first successful result becomes the backing list. A first page (start 0, from a
			// tab switch or a refresh) replaces events, and later pages are appended to it.
			if (activity.adapter == null) {
				activity.events = list;
				activity.adapter = new EventListAdapter(activity.events, activity.context);
				activity.listView.setAdapter(activity.adapter);
			} else if (start != 0 && activity.events != null && activity.adapter != null) {
				activity.events.addAll(list);
				activity.adapter.setEvents(activity.events);
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.events = list;
				activity.adapter.setEvents(activity.events);
				activity.adapter.notifyDataSetChanged();
			}
			
			// Load-more stays on only when the adapter holds exactly a full run of pages: start 20
			// and size 10 with 30 items keeps it on, while 25 items means the last page was short
			// and turns it off.
			if ((start+size) == activity.adapter.getCount()) {
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setPullLoadEnable(false);
			}
			// An empty result shows the empty-list tip in place of the list.
			if (activity.adapter == null || activity.adapter.getCount() == 0) {
            	activity.showTipsView(false, true, activity.getString(R.string.tips_class_news));
            } else {
            	activity.hideTipsView();
            }
		}
	}
}
