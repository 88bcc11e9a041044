/*
 * Lists the articles of one subscription account, named by the number and name extras, with
 * pull-to-refresh and load-more. Each load goes through LastReadManager.requestList with an
 * ArticleListCallback. That callback replaces or extends articles, creates or updates the adapter
 * and stores listEntity. The refresh and item-click listeners read the same fields to pick the
 * next offset and the tapped article, and the title bar's profile button opens that account's
 * profile.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.LastReadManager;
import com.belsatra.weixiao6351.model.jentity.SubscriptionArticleEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionArticleListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.SubscriptionArticleAdapter;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.util.ArrayList;

public class SubscriptionArticleListActivity extends BaseActivity {
	XListView listView;
	SubscriptionArticleAdapter adapter;
	/**
	 * The most recent list response, replaced by every callback. Its hasNext and last values drive
	 * paging and the last-read save.
	 */
	SubscriptionArticleListEntity listEntity;
	/**
	 * All articles loaded so far, shared with the adapter; it is null until the first response
	 * arrives.
	 */
	ArrayList<SubscriptionArticleEntity> articles;
	RelativeLayout loadingView;
	String title;
	/**
	 * Subscription number from the intent, defaulting to 1 when the extra is missing. It is used
	 * for every request and for the profile link.
	 */
	long number;
	LastReadManager controller;

	private PullToRefreshListener refreshListener = new ArticleListRefreshListener(this);

	private AdapterView.OnItemClickListener onItemClickListener = new ArticleItemClickListener(this);

	/**
	 * Requests up to the size resource's count of articles starting at offset pageIndex. The
	 * callback keeps both the offset and the number so it can append and save the last-read
	 * marker.
	 */
	final void loadList(int pageIndex, long number) {
		int pageSize = Integer.valueOf(getResources().getString(R.string.size));
		controller.requestList(pageIndex, pageSize, number, new ArticleListCallback(this, pageIndex, number));  
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(this).inflate(R.layout.activity_subscription_article_list, null);
		setContentView(view);
		listView = (XListView) view.findViewById(R.id.list_view);
		listView.setXListViewListener(refreshListener);
		listView.setOnItemClickListener(onItemClickListener);
		listView.setPullRefreshEnable(true);
		// Unlike the subscription list, load-more starts enabled here; the first response then
		// sets it from hasNext.
		listView.setPullLoadEnable(true);
		loadingView = (RelativeLayout) view.findViewById(R.id.rl_loading);
		controller = new LastReadManager();

		Intent intent = getIntent();
		title = intent.getStringExtra("name");
		number = intent.getLongExtra("number", 1);
		updateSubTitleBar(title, R.drawable.icon_profile,  new ArticleListProfileClickListener(this));
		// The overlay stays visible until ArticleListCallback hides it on the first result.
		loadingView.setVisibility(View.VISIBLE);
		loadList(0, number);

		UsageReporter.getInstance(); UsageReporter.report(15002);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// With the controller cleared, a callback that arrives afterwards skips its last-read
		// save.
		controller = null;
	}
}
