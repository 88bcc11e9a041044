/*
 * Shows the list of monitors. onCreate sets up the list view and the loading indicator, titles the
 * bar from the "title" extra, and starts fetching the list. The fetch callback then fills
 * monitorList and the adapter.
 */
package com.belsatra.weixiao6351.view.activity.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.MonitorManager;
import com.belsatra.weixiao6351.model.jentity.MonitorListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class MonitorListActivity extends BaseActivity {

	ListView listView;
	RelativeLayout loadingView;
	private MonitorManager monitorLoader;
	/**
	 * The listener is set before any data arrives. Rows exist to click only after the adapter is
	 * attached, and by then monitorList has been assigned.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new MonitorItemClickListener(this);
	/**
	 * Stays null until the load callback receives a MonitorListEntity.
	 */
	MonitorListEntity monitorList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_list);

		listView = (ListView) findViewById(R.id.lv_monitor);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingView.setVisibility(View.VISIBLE);

		listView.setOnItemClickListener(itemClickListener);

		Intent intent = getIntent();
		String monitorSource = intent.getStringExtra("title");
		updateSubTitleBar(monitorSource, -1, null);

		monitorLoader = new MonitorManager();
		monitorLoader.fetchMonitorList(new MonitorLoadCallback(this));
	}
}
