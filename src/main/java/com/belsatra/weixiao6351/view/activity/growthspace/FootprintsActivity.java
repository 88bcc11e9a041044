/*
 * Shows a paged footprint feed for a class and number, with a title-bar button that opens a tag
 * filter popup. loadPage asks GrowthController for one page, using the page size from a string
 * resource and the current type, with a callback that remembers the page. showData fills or
 * refreshes the single adapter, shows an empty-state tip when the list is empty, and rebuilds the
 * popup whenever tags are present. stopLoading ends both pull states and stamps the refresh time.
 * A local receiver for ACTION_FOOTPRINTS_CHANGED is held from onCreate to onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.FootprintsEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.FootprintsAdapter;
import com.belsatra.weixiao6351.view.adapter.CircleTagsAdapter2;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 足迹页面
 * 
 * 
 */
public class FootprintsActivity extends BaseActivity {

	// 加载显示的组件
	RelativeLayout loadingLayout;

	// 动态列表
	XListView listView;
	FootprintsAdapter adapter;

	// 获取数据的参数
	long classId;
	private long number;
	String title;
	/**
	 * type starts at 0 and is sent with every page request.
	 */
	int type;

	// 数据相关
	private GrowthController footprintsController;
	FootprintsEntity data;

	// 弹出列表对话框
	PopupWindow popupWindow;
	LinearLayout rightButtonLayout;
	ListView popupListView;

	/**
	 * 获取列表数据
	 */
	final void loadPage(final int page) {
		// Parses the page size from R.string.size, which throws NumberFormatException if the text
		// is not a number.
		int size = Integer.valueOf(getResources().getString(R.string.size));
		footprintsController.getFootprints(classId, page, size, number, type, new FootprintsLoadCallback(this, page));
	}

	// 在标题栏右侧按钮下方弹出筛选列表
	static void showPopup(FootprintsActivity activity) {
		// The popup exists only after a load that returned tags, so before that a tap does
		// nothing.
		if (activity.popupWindow != null) {
			activity.popupWindow.showAsDropDown(activity.rightButtonLayout);
		}
	}

	// 显示列表数据及筛选标签
	static void showData(FootprintsActivity activity) {
		// Both the response and its inner data must be present; otherwise the list, tips and popup
		// are left as they were.
		if (activity.data != null && activity.data.data != null) {
			// The adapter is created once. Later loads replace its list through setFootprints,
			// whatever the page.
			if (activity.adapter == null) {
				activity.adapter = new FootprintsAdapter(activity.data.data.list, activity);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.adapter.setFootprints(activity.data.data.list);
				activity.adapter.notifyDataSetChanged();
			}
			// hasNext turns pull-up loading on or off for the next page.
			activity.listView.setPullLoadEnable(activity.data.data.hasNext);
			// An empty or null list shows the "暂无内容" tip instead of a blank list.
			if (activity.data.data.list != null && !activity.data.data.list.isEmpty()) {
				activity.hideTipsView();
			} else {
				activity.showTipsView(false, true, "暂无内容");
			}
			if (activity.data != null && activity.data.tags != null && !activity.data.tags.isEmpty()) {
				activity.setRightTextTitleBarBtnVisable(View.VISIBLE);
				View view = LayoutInflater.from(activity).inflate(R.layout.layout_space_footprints_popup, null);
				// The popup wraps its content in both directions, since -2 is WRAP_CONTENT, and is
				// focusable. A new popup replaces the old one on every load that carries tags.
				activity.popupWindow = new PopupWindow(view, -2, -2, true);
				activity.popupWindow.setTouchable(true);
				activity.popupWindow.setOutsideTouchable(true);
				// Gives the popup a non-null background, which older Android versions need before
				// an outside touch will dismiss it.
				activity.popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
				activity.popupListView = (ListView) view.findViewById(R.id.lv_popup);
				CircleTagsAdapter2 tagAdapter = new CircleTagsAdapter2(activity, activity.data.tags);
				activity.popupListView.setAdapter(tagAdapter);
				// A tag click is handled by FootprintsTagClickListener, which holds this activity.
				activity.popupListView.setOnItemClickListener(new FootprintsTagClickListener(activity));
			} else {
				activity.setRightTextTitleBarBtnVisable(View.INVISIBLE);
			}
		}
	}

	// 结束刷新和加载
	static void stopLoading(FootprintsActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
		activity.listView.setRefreshTime(time);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_space_footprints);

		// 加载组件
		listView = (XListView) findViewById(R.id.lv_list);
		rightButtonLayout = (LinearLayout) findViewById(R.id.sub_title_bar_ll_btn_right);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

		// 列表组件的参数设置
		listView.setHeaderBackgroundResource(R.color.common_bg);
		listView.setXListViewListener(new FootprintsRefreshListener(this));
		listView.setOnItemClickListener(new FootprintsItemClickListener(this));

		// 获取入参
		Intent intent = getIntent();
		classId = intent.getLongExtra("cid", 0);
		number = intent.getLongExtra("number", 0);
		title = intent.getStringExtra("title");

		// 标题栏组件的参数设置
		updateSubTitleTextBar(title, getString(R.string.sift), new FootprintsRefreshClickListener(this));
		// The filter button stays hidden until a load returns tags.
		setRightTextTitleBarBtnVisable(View.INVISIBLE);

		// 初始化
		footprintsController = new GrowthController();

		// 加载第一页
		loadingLayout.setVisibility(View.VISIBLE);
		loadPage(0);

		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_FOOTPRINTS_CHANGED");

		receiver = new FootprintsReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
	}

	private FootprintsReceiver receiver;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the receiver registered in onCreate, so no broadcast reaches a destroyed
		// activity.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
	}
}
