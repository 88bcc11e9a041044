/*
 * Shows the user's favourite classes in a paged XListView. loadClasses asks WikiController for one
 * page, with a page size read from R.string.size, and FavoriteClassCallback passes that page and
 * the result to showClasses. showClasses replaces the list on page 0 and appends to it on later
 * pages. Pull-to-refresh and load-more are handled by FavoriteClassRefreshListener, and load-more
 * is enabled only while the server reports hasNext. A "paid_class" receiver is registered on the
 * application context in onCreate and unregistered in onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.WikiClassListEntity;
import com.belsatra.weixiao6351.view.adapter.WikiClassAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WikiMyFavoriteClassActivity extends BaseActivity {

	XListView listView;
	WikiClassAdapter adapter;
	WikiClassListEntity classList;
	RelativeLayout loadingLayout;

	private PullToRefreshListener refreshListener = new FavoriteClassRefreshListener(this);

	final void loadClasses(int page) {
		// The page size is parsed from a string resource, for example "20" becomes 20; a
		// non-numeric value throws NumberFormatException.
		int size = Integer.valueOf(getString(R.string.size));
		WikiController.getInstance().getWikiComments(page, size, new FavoriteClassCallback(this, page));
	}

	/**
	 * A null result changes nothing. Page 0, or having no list yet, replaces the list and adapter;
	 * any other page appends, for example 10 rows on page 1 after 20 loaded gives 30, and copies
	 * the paging fields from the new result.
	 */
	static void showClasses(WikiMyFavoriteClassActivity activity, int page, WikiClassListEntity result) {
		if (result != null) {
			// a later page is appended to the loaded list
			if (page != 0 && activity.classList != null) {
				activity.classList.list.addAll(result.list);
				activity.classList.count = result.count;
				activity.classList.last = result.last;
				activity.classList.hasNext = result.hasNext;
				activity.classList.page = result.page;
				activity.classList.size = result.size;
				activity.adapter.notifyDataSetChanged();
				// Load-more stays on only while hasNext is true, so the last page turns it off.
				activity.listView.setPullLoadEnable(activity.classList.hasNext);
				activity.hideTipsView();
			} else {
				activity.classList = result;
				activity.adapter = new WikiClassAdapter(activity, result.list);
				activity.listView.setAdapter(activity.adapter);
				activity.listView.setPullLoadEnable(activity.classList.hasNext);
				// An empty first page shows the tips view instead of a blank list.
				if (activity.adapter.getCount() == 0) {
					activity.showTipsView(false, true, "\u60a8\u8fd8\u672a\u6536\u85cf\u4efb\u4f55\u77e5\u8bc6\u70b9");
				} else {
					activity.hideTipsView();
				}
			}
			// Runs after every non-null result, because a replacement creates a new adapter that
			// needs long click enabled again.
			activity.adapter.enableLongClick();
		}
	}

	static void stopListLoading(WikiMyFavoriteClassActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// The time is formatted with the resources' configured locale, for example 03-07 14:05.
		String time = new SimpleDateFormat("MM-dd HH:mm", activity.getResources().getConfiguration().locale)
				.format(new Date());
		activity.listView.setRefreshTime(time);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(6022);

		if (paidClassReceiver == null) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("paid_class");
			paidClassReceiver = new FavoriteClassReceiver(this, (byte) 0);
			LocalBroadcastManager.getInstance(MainApplication.getAppContext())
					.registerReceiver(paidClassReceiver, intentFilter);
		}
		
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_my_wiki_subscribed_class);

		String title = this.getIntent().getStringExtra("title");
		updateSubTitleBar(title, -1, null);

		listView = (XListView) this.findViewById(R.id.lv_wiki);
		listView.setPullRefreshEnable(true);
		// Load-more starts off and is enabled by showClasses once a page reports hasNext.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(refreshListener);

		loadingLayout = (RelativeLayout) this.findViewById(R.id.rl_loading);
		// The first request is page 0, so showClasses builds the adapter rather than appending.
		loadClasses(0);
	}
	
	/**
	 * Null until onCreate registers a receiver; onDestroy unregisters it through the same
	 * application context.
	 */
	private FavoriteClassReceiver paidClassReceiver;

	@Override
	protected void onDestroy() {
		if (paidClassReceiver != null) {
			LocalBroadcastManager.getInstance(MainApplication.getAppContext()).unregisterReceiver(paidClassReceiver);
		}
		super.onDestroy();
	}
}
