/*
 * Opens the wiki home screen: it shows the loading overlay and calls loadWikiMain, which sends the
 * stored subscribed-last value to getWikiMain and passes the result to WikiMainLoadCallback. The
 * title bar shows a profile icon that opens the personal page through WikiMineClickListener, and
 * the search, teacher and class areas each get their own click listener. A "paid_class" receiver
 * is registered on the application context in onCreate and removed in onDestroy. Returning from
 * request 0 with RESULT_OK refreshes the subscription data through getWikiDetailById.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.WikiMainEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class WikiMainActivity extends BaseActivity {

	Context context;
	LinearLayout classesLayout;
	LinearLayout teachersLayout;

	WikiMainEntity mainEntity;
	int classCount;
	int teacherCount;
	RelativeLayout loadingLayout;

	/**
	 * Reads the stored subscribed-last value on every call, so a refresh uses whatever was last
	 * saved.
	 */
	final void loadWikiMain() {
		long last = PreferenceStore.getInstance().getMySubscribedLast();
		WikiController.getInstance().getWikiMain(last, new WikiMainLoadCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 0 with RESULT_OK triggers a reload; WikiMineActivity sets RESULT_OK
		// whenever its own request 0 returns.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			long last = PreferenceStore.getInstance().getMySubscribedLast();
			WikiController.getInstance().getWikiDetailById(last, new WikiMainSubscribedCallback(this));
		}
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(6001);
		
		// Registered with the application context, so onDestroy must unregister through that same
		// context, which it does.
		if (paidClassReceiver == null) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("paid_class");
			paidClassReceiver = new SubscribedClassReceiver(this, (byte) 0);
			LocalBroadcastManager.getInstance(MainApplication.getAppContext())
					.registerReceiver(paidClassReceiver, intentFilter);
		}
		
		context = this;
		
		LayoutInflater inflater = LayoutInflater.from(this);
		View root = inflater.inflate(R.layout.activity_wiki_main, null);
		setContentView(root);

		String title = getIntent().getStringExtra("title");
		// The same title string is passed to the profile click listener.
		updateSubTitleBar(title, R.drawable.icon_profile, new WikiMineClickListener(this, title));

		classesLayout = (LinearLayout) findViewById(R.id.lv_classes);
		teachersLayout = (LinearLayout) findViewById(R.id.lv_teachers);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// 搜索按钮
		LinearLayout searchLayout = (LinearLayout) this.findViewById(R.id.ll_search);
		searchLayout.setOnClickListener(new WikiSearchClassClickListener(this));

		LinearLayout teacherLayout = (LinearLayout) findViewById(R.id.ll_teachers);
		LinearLayout classLayout = (LinearLayout) findViewById(R.id.ll_classes);
		teacherLayout.setOnClickListener(new WikiTeacherListClickListener(this));
		classLayout.setOnClickListener(new WikiClassListClickListener(this));

		loadingLayout = (RelativeLayout) this.findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);

		loadWikiMain();
	}

	/**
	 * Null until onCreate registers a receiver; onDestroy unregisters it only when it is not null.
	 */
	private SubscribedClassReceiver paidClassReceiver;

	@Override
	protected void onDestroy() {
		if (paidClassReceiver != null) {
			LocalBroadcastManager.getInstance(MainApplication.getAppContext()).unregisterReceiver(paidClassReceiver);
		}
		super.onDestroy();
	}
}
