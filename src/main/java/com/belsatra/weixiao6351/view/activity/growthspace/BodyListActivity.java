/*
 * Shows the paged history of body records for one class and number, with pull-to-refresh and
 * pull-up loading. loadPage sends the page index and a page size read from a string resource to
 * GrowthController, with a callback that remembers which page it asked for. showList builds a new
 * adapter for page 0 and otherwise passes the list to the existing adapter, and stopLoading ends
 * both pull states and stamps the refresh time. A local receiver for the edit and add actions
 * lives from onCreate to onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.BodyListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.BodyDetailAdapter;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 体检历史页面
 * 
 * 
 */
public class BodyListActivity extends BaseActivity {

	// 进度
	RelativeLayout loadingLayout;

	// 列表
	XListView listView;
	BodyDetailAdapter adapter;

	// 数据
	long classId, number;
	BodyListEntity data;

	// 数据处理
	private GrowthController bodyController;

	/**
	 * 历史数据
	 */
	final void loadPage(final int page) {
		// The page size is kept as text in R.string.size, so a value that is not a number would
		// throw NumberFormatException here.
		int size = Integer.parseInt(getString(R.string.size));
		bodyController.updateGrowthStatus(classId, page, size, number, new BodyListCallback(this, page));
	}

	// 显示列表数据，第一页时重建适配器
	static void showList(BodyListActivity activity, int page) {
		if (activity.data != null) {
			// Page 0, or a missing adapter, builds a new adapter, so a refresh replaces the list
			// outright. Later pages hand data.list to the existing adapter.
			if (page != 0 && activity.adapter != null) {
				activity.adapter.setDetails(activity.data.list);
			} else {
				activity.adapter = new BodyDetailAdapter(activity, activity.data.list);
				activity.listView.setAdapter(activity.adapter);
			}
			// The server's hasNext flag turns pull-up loading on or off, so the list stops
			// offering more once the last page is in.
			activity.listView.setPullLoadEnable(activity.data.hasNext);
		}
	}

	// 结束刷新和加载
	static void stopLoading(BodyListActivity activity) {
		// Both pull states are stopped, since either a refresh or a load-more may have started the
		// request.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// The refresh label shows month, day, hour and minute of the moment loading ended.
		String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
		activity.listView.setRefreshTime(time);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_list);
		updateSubTitleBar("历史记录", -1, null);

		// 组件初始化
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		listView = (XListView) findViewById(R.id.lv_list);

		listView.setOnItemClickListener(itemClickListener);
		listView.setXListViewListener(refreshListener);
		listView.setPullRefreshEnable(true);
		listView.setHeaderBackgroundResource(R.drawable.bg_main_common);

		// 获取参数
		classId = getIntent().getLongExtra("cid", 0);
		number = getIntent().getLongExtra("number", 0);
		bodyController = new GrowthController();

		// 加载数据
		loadPage(0);

		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_EDIT_OK");
		filter.addAction("ACTION_ADD_OK");

		receiver = new BodyListReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

		UsageReporter.getInstance().report(23020);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This has no null check, so it relies on onCreate having assigned receiver.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		bodyController = null;
	}

	private BodyListReceiver receiver;

	private AdapterView.OnItemClickListener itemClickListener = new BodyListItemClickListener(this);
	private PullToRefreshListener refreshListener = new BodyListRefreshListener(this);

}
