/*
 * Shows the user's subscription accounts in a pull-to-refresh list. onCreate wires the list,
 * adapter and listeners, then requests the first page. Each request goes through
 * LastReadManager.syncLastIds with a SubscriptionListCallback, which fills entity and the adapter.
 * The refresh listener and the item click listener read that same shared entity. Closing the
 * screen clears the red-dot count for mid and drops the controller.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.LastReadManager;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.SubscriptionListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.SubscriptionAdapter;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

public class SubscriptionActivity extends BaseActivity {
	private String title;
	/**
	 * Read from the launching intent, defaulting to 0, and used only to reset the red-dot count on
	 * destroy.
	 */
	private long mid;
	private LastReadManager controller;

	XListView listView;
	SubscriptionAdapter adapter;
	RelativeLayout loadingView;
	SubscriptionListEntity entity;

	public AdapterView.OnItemClickListener onItemClickListener = new SubscriptionItemClickListener(this);

	private PullToRefreshListener refreshListener = new SubscriptionRefreshListener(this);

	/**
	 * Requests one page of subscriptions starting at offset pagePos. The page size is parsed from
	 * the size string resource, and a non-numeric value would throw NumberFormatException.
	 */
	final void loadList(int pagePos) {
		int size = Integer.valueOf(getString(R.string.size));
		controller.syncLastIds(pagePos, size, new SubscriptionListCallback(this, pagePos));   
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscription);
		listView = (XListView) findViewById(R.id.list_view);
		// Load-more starts disabled; the list callback turns it on from the server's hasNext flag.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(refreshListener);
		adapter = new SubscriptionAdapter(this); 
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(onItemClickListener);

		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

		title = getIntent().getStringExtra("title");
		updateSubTitleBar(title, -1, null);
		controller = new LastReadManager();

		mid = getIntent().getLongExtra("mid", 0);
		// The loading overlay stays up until the first response arrives, because the callback
		// hides it for any result.
		loadingView.setVisibility(View.VISIBLE);
		loadList(0);

		UsageReporter.getInstance(); UsageReporter.report(15001);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// On leaving the screen, the local red-dot count stored under mid is set to 0.
		RedDotManager.getInstance().updateSchoolLocal(mid, 0);
		controller = null;
	}
}
