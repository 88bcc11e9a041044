/*
 * Lists a class's homework in two paged tabs, index 0 for the user's own and index 1 for all. Each
 * tab has its own pull-to-refresh list, adapter and data. loadHomeworks requests a page for the
 * current tab, and its callback leads to showHomeworks, which replaces the list for the first page
 * and appends later pages. Teachers see the tab bar and an add button, while others get no tab
 * bar; the screen opens on tab 1. A local broadcast receiver listens for homework changes,
 * deletions and reply refreshes.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;
import com.belsatra.weixiao6351.model.jentity.TaskEntity;
import com.belsatra.weixiao6351.view.adapter.HomeworkAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HomeworkListActivity extends BaseActivity {

	Context context;

	XListView mineListView;
	XListView allListView;
	ArrayList<HomeworkContentEntity> mineList;
	ArrayList<HomeworkContentEntity> allList;

	HomeworkAdapter mineAdapter;
	HomeworkAdapter allAdapter;

	private LinearLayout tabButtons;
	private TextView mineTab;
	private TextView allTab;

	Dialog loadingDialog;
	RelativeLayout loadingLayout;

	ForumsController homeworkController;

	String listTitle;
	long classId;
	long moduleId;
	String extraText;
	boolean spaceFlag;
	Dialog deleteDialog;
	int pageCount;
	/**
	 * Selected tab, 0 for mine and 1 for all. loadHomeworks and showHomeworks both read it, so
	 * selectTab must set it before a load.
	 */
	int tabIndex = 0;
	/**
	 * This is registered with the same receiver as the homework change and delete actions. It is
	 * the homework's own action, apart from the school forum's "action_refresh_reply".
	 */
	public static String refreshReplyAction = "action_refresh_homework_reply";
	private BroadcastReceiver changeReceiver = new HomeworkListReceiver(this);
	
	private View.OnClickListener tabClickListener = new HomeworkListTabClickListener(this);

	/**
	 * Requests one page from start for the selected tab, with the page size parsed from the size
	 * string resource. The callback gets start so it can show the result as a first page or as an
	 * appended one. Each tab reports its own usage event.
	 */
	void loadHomeworks(final int start) {
		if (tabIndex == 0) {
			UsageReporter.getInstance().report(8019);
		} else if (tabIndex == 1) {
			UsageReporter.getInstance().report(8018);
		}

		final int pageSize = Integer.valueOf(getString(R.string.size));
		homeworkController.loadForumsReplies(tabIndex, classId, start, pageSize, new HomeworkListLoadCallback(this, start));
	}

	// Shows a loaded page: a fresh adapter for the first page, appended data otherwise.
	static void showHomeworks(HomeworkListActivity activity, int start, TaskEntity entity,
			ArrayList<HomeworkContentEntity> list, HomeworkAdapter adapter, XListView listView) {
		// The result is filed under the tab selected when it is shown, not when it was requested.
		// Later pages are added into the kept list and its adapter. The tip view appears whenever
		// the resulting adapter is empty, and load-more stays on only while the server reports a
		// next page.
		ArrayList<HomeworkContentEntity> newList;
		HomeworkAdapter newAdapter;
		if (start == 0) {
			newList = entity.list;
			newAdapter = new HomeworkAdapter(newList, activity.context, activity.classId, activity.spaceFlag);
			newAdapter.setHasMore(entity.hasNext());
			newAdapter.setTitle(activity.listTitle);
			listView.setAdapter(newAdapter);
		} else {
			newList = entity.list;
			if (list != null && adapter != null) {
				list.addAll(newList);
				adapter.setHomeworks(list);
				adapter.setHasMore(entity.hasNext());
				adapter.notifyDataSetChanged();
				newAdapter = adapter;
				newList = list;
			} else {
				// Without an existing list, a later page is shown as a new adapter, and setHasMore
				// is not called on it.
				newAdapter = new HomeworkAdapter(newList, activity.context, activity.classId, activity.spaceFlag);
				newAdapter.setTitle(activity.listTitle);
				listView.setAdapter(newAdapter);
			}
		}
		if (activity.tabIndex == 0) {
			activity.mineList = newList;
			activity.mineAdapter = newAdapter;
			activity.mineAdapter.setHideExpect(true);
			if (newAdapter.getCount() == 0) {
				activity.showTipsView(false, true, activity.getString(R.string.tips_homework_sender));
			} else {
				activity.hideTipsView();
			}
		} else if (activity.tabIndex == 1) {
			activity.allList = newList;
			activity.allAdapter = newAdapter;
			activity.allAdapter.setHideExpect(false);
			newAdapter.notifyDataSetChanged();
			if (newAdapter.getCount() == 0) {
				activity.showTipsView(false, true, activity.getString(R.string.tips_homework));
			} else {
				activity.hideTipsView();
			}
		}
		listView.setPullLoadEnable(entity.hasNext());
	}

	/**
	 * Ends both the refresh and the load-more animations and stamps the refresh time as month-day
	 * hour:minute in the device's default time zone.
	 */
	static void stopLoading(XListView listView) {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
	}

	/**
	 * onCreate turns these off while the first page loads, so a tap cannot switch tabs during that
	 * request.
	 */
	void setTabsEnabled(boolean enable) {
		mineTab.setEnabled(enable);
		allTab.setEnabled(enable);
	}

	/**
	 * Only indices 0 and 1 change the views; any other index still sets tabIndex.
	 */
	final void selectTab(int index) {
		tabIndex = index;
		if (index == 0) {
			mineTab.setSelected(true);
			allTab.setSelected(false);
			mineTab.setTextColor(getResources().getColor(R.color.white));
			allTab.setTextColor(getResources().getColor(R.color.blue_common));
			mineListView.setVisibility(View.VISIBLE);
			allListView.setVisibility(View.GONE);
		} else if (index == 1) {
			mineTab.setSelected(false);
			allTab.setSelected(true);
			mineTab.setTextColor(getResources().getColor(R.color.blue_common));
			allTab.setTextColor(getResources().getColor(R.color.white));
			mineListView.setVisibility(View.GONE);
			allListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any successful result, whatever the request code, switches to the all tab and reloads
		// its first page, and mineList is dropped.
		if (resultCode == RESULT_OK) {
			loadingLayout.setVisibility(View.VISIBLE);
			selectTab(1);
			mineList = null;
			this.loadHomeworks(0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_task_list);

		homeworkController = new ForumsController();
		Intent intent = getIntent();
		listTitle = intent.getStringExtra("title");
		classId = intent.getLongExtra("cid", 0);
		moduleId = intent.getLongExtra("mid", 0);
		spaceFlag = getIntent().getBooleanExtra("space", false);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

		setTipsIcon(R.drawable.icon_task_empty);

		// Both lists start with load-more on; showHomeworks then sets it from each page's
		// next-page flag.
		mineListView = (XListView) findViewById(R.id.lv_mine);
		mineListView.setPullLoadEnable(true);
		mineListView.setHeaderBackgroundResource(R.color.common_bg);
		mineListView.setXListViewListener(new HomeworkListMineRefreshListener(this));

		allListView = (XListView) findViewById(R.id.lv_all);
		allListView.setHeaderBackgroundResource(R.color.common_bg);
		allListView.setPullLoadEnable(true);
		allListView.setXListViewListener(new HomeworkListAllRefreshListener(this));

		tabButtons = (LinearLayout) findViewById(R.id.ll_btns);
		mineTab = (TextView) findViewById(R.id.tv_mine);
		allTab = (TextView) findViewById(R.id.tv_all);
		mineTab.setOnClickListener(tabClickListener);
		allTab.setOnClickListener(tabClickListener);

		// Only teachers get the tab bar and the add button in the title bar.
		if (!AppNavigator.isTeacherRole()) {
			updateSubTitleBar(listTitle, -1, null);
			tabButtons.setVisibility(View.GONE);
		} else {
			tabButtons.setVisibility(View.VISIBLE);
			updateSubTitleBar(listTitle, R.drawable.icon_edit_forums, new HomeworkListAddClickListener(this));
		}

		// Selected before the first load, so loadHomeworks(0) fetches the all tab.
		selectTab(1);

		deleteDialog = CustomDialogs.createCommonDialog(this,
				getString(R.string.tip_del_task),
				getString(R.string.ok), getString(R.string.cancel),
				new HomeworkListDeleteDialogListener(this));
		loadingDialog = CustomDialogs.createLoadingDialog(this);
		loadingDialog.hide();
		loadingLayout.setVisibility(View.VISIBLE);
		setTabsEnabled(false);
		loadHomeworks(0);
		// One receiver handles the reply-refresh action and the three homework change and delete
		// actions. ACTION_HOMEWORK_CHANGED is the one HomeworkEditActivity sends after a
		// successful save.
		IntentFilter filter = new IntentFilter(refreshReplyAction);
		filter .addAction("ACTION_HOMEWORK_CHANGED");
		filter.addAction("ACTION_DELETE_HOMEWORK");
		filter.addAction("ACTION_HOMEWORK_DELETED");
		LocalBroadcastManager.getInstance(this)
				.registerReceiver(changeReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		// Unregistered to pair with the registration in onCreate, so no broadcast reaches a
		// destroyed screen.
		LocalBroadcastManager.getInstance(this)
				.unregisterReceiver(changeReceiver);
		homeworkController = null;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
