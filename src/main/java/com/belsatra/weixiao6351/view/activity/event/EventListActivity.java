/*
 * Shows a paged, pull-to-refresh list of events filtered by one of four tab buttons. selectTab
 * highlights the chosen button, stores it in filterType, disables the tabs and loads from offset
 * 0; loadEvents sends the request with a page size read from a string resource.
 * EventListLoadCallback owns the result side: it creates or updates events and adapter, stops the
 * refresh indicators and re-enables the tabs. EventListRefreshListener and TabButtonClickListener
 * call back into loadEvents and selectTab, and EventItemClickListener reads events to open a
 * detail screen. onCreate sets the shared fields up before the first selectTab, so those
 * collaborators find them ready.
 */
package com.belsatra.weixiao6351.view.activity.event;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.EventController;
import com.belsatra.weixiao6351.model.jentity.EventEntity;
import com.belsatra.weixiao6351.view.adapter.EventListAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.util.ArrayList;

public class EventListActivity extends BaseActivity {

	RelativeLayout loadingView;
	String title;
	private Button allTabButton, nowTabButton, overTabButton, mineTabButton;
	XListView listView;
	Context context;
	/**
	 * Shared backing data: set or extended by EventListLoadCallback, read by the item click
	 * listener and by load-more to compute the next offset.
	 */
	ArrayList<EventEntity> events;
	/**
	 * Stays null until the first successful result, when EventListLoadCallback creates it and
	 * attaches it to listView.
	 */
	EventListAdapter adapter;
	private EventController controller;
	/**
	 * Offset of the latest load-more request, taken from the size of events.
	 */
	int startIndex = 0;
	/**
	 * Currently selected tab, 0 to 3; loadEvents sends it as the filter, and
	 * TabButtonClickListener compares against it to ignore taps on the tab already selected.
	 */
	int filterType = 0;
	
	private View.OnClickListener tabClickListener = new TabButtonClickListener(this);
	AdapterView.OnItemClickListener itemClickListener = new EventItemClickListener(this);

	void loadEvents(int start) {
		// The page size comes from a string resource, so a value that is not an integer makes
		// Integer.valueOf throw NumberFormatException.
		int size = Integer.valueOf(getString(R.string.size));
		// start and size travel with the callback so it can tell a first page from a later one and
		// decide whether more pages may follow.
		controller.loadEventList(start, size, filterType, new EventListLoadCallback(this, start, size));
	}
	
	/**
	 * Toggles all four tab buttons together; they are turned off while a request runs so a second
	 * filter cannot be chosen until the callback returns.
	 */
	void setTabsEnabled(boolean enabled) {
		allTabButton.setEnabled(enabled);
		nowTabButton.setEnabled(enabled);
		overTabButton.setEnabled(enabled);
		mineTabButton.setEnabled(enabled);
	}

	/**
	 * Only values 0 to 3 change the highlight and send a usage report; any other value still
	 * becomes filterType and is sent in a request.
	 */
	final void selectTab(int tabType) {
		hideTipsView();
		// The spinner stays visible until EventListLoadCallback hides it at the start of its
		// onResult.
		loadingView.setVisibility(View.VISIBLE);
		if (tabType == 0) {
			// The selected button gets the _p background and white text, and the other three get
			// the _d background and color.
			allTabButton.setBackgroundResource(R.drawable.btn_activities_p);
			nowTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			overTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			mineTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			allTabButton.setTextColor(getResources().getColor(R.color.white_6_ffffff));
			nowTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
			overTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
			mineTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
		} else if (tabType == 1) {
			allTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			nowTabButton.setBackgroundResource(R.drawable.btn_activities_p);
			overTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			mineTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			allTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
			nowTabButton.setTextColor(getResources().getColor(R.color.white_6_ffffff));
			overTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
			mineTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
		} else if (tabType == 2) {
			allTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			nowTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			overTabButton.setBackgroundResource(R.drawable.btn_activities_p);
			mineTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			allTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
			nowTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
			overTabButton.setTextColor(getResources().getColor(R.color.white_6_ffffff));
			mineTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
		} else if (tabType == 3) {
			allTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			nowTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			overTabButton.setBackgroundResource(R.drawable.btn_activities_d);
			mineTabButton.setBackgroundResource(R.drawable.btn_activities_p);
			allTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
			nowTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
			overTabButton.setTextColor(getResources().getColor(R.color.btn_activities_d));
			mineTabButton.setTextColor(getResources().getColor(R.color.white_6_ffffff));
		}
		setTabsEnabled(false);
		// filterType must be set before loadEvents, which reads it as the filter for this request.
		filterType = tabType;
		if (filterType == 0) {
			UsageReporter.getInstance();
			UsageReporter.report(4001);
		} else if (filterType == 1) {
			UsageReporter.getInstance();
			UsageReporter.report(4002);
		} else if (filterType == 2) {
			UsageReporter.getInstance();
			UsageReporter.report(4003);
		} else if (filterType == 3) {
			UsageReporter.getInstance();
			UsageReporter.report(4004);
		}
		// Offset 0 makes the callback replace events instead of appending to them.
		loadEvents(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without permission the activity shows AppNavigator's message and finishes before any
		// view or controller is created.
		if (!AppNavigator.hasPower()) {
			ToastUtils.showToast(AppNavigator.getPowerMessage());
			finish();
		} else {
			context = this;
			setContentView(LayoutInflater.from(this).inflate(R.layout.activity_event_list, null));
			title = getIntent().getStringExtra("title");
			updateSubTitleBar(title, -1, null);
			
			listView = (XListView) findViewById(R.id.lv_school_activities);
			listView.setOnItemClickListener(itemClickListener);
			listView.setPullLoadEnable(true);
			// Pull-to-refresh and load-more are wired to EventListRefreshListener, which calls
			// back into loadEvents.
			listView.setXListViewListener(new EventListRefreshListener(this));

			loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
			allTabButton = (Button) findViewById(R.id.btn_all);
			nowTabButton = (Button) findViewById(R.id.btn_now);
			overTabButton = (Button) findViewById(R.id.btn_over);
			mineTabButton = (Button) findViewById(R.id.btn_mine);

			allTabButton.setOnClickListener(tabClickListener);
			nowTabButton.setOnClickListener(tabClickListener);
			overTabButton.setOnClickListener(tabClickListener);
			mineTabButton.setOnClickListener(tabClickListener);
			controller = new EventController();
			// Calls selectTab directly instead of through TabButtonClickListener, which would skip
			// it because filterType already starts at 0.
			selectTab(0);
		}
	}
	
	@Override
	protected void onDestroy() {
		if (adapter != null) {
			// adapter is null if no load ever succeeded, hence the check.
			adapter.reset();
		}
		controller = null;
		super.onDestroy();
	}

}
