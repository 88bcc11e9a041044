/*
 * Shows the system settings list and its exit button, and keeps the list current. onCreate builds
 * the adapter from a string array, starts a background thread and registers this activity as a
 * feedback listener, and onDestroy removes that listener again. Feedback changes, returning from
 * another screen and onResume all call notifyDataSetChanged, so the rows can show updated values.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.FeedbackController;
import com.belsatra.weixiao6351.controller.wiki.FeedbackListener;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;
import com.belsatra.weixiao6351.view.adapter.SettingAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * 系统设置
 */
public class SystemSettingActivity extends BaseActivity implements FeedbackListener {
	Dialog quitDialog;
	SettingAdapter settingAdapter;

	/**
	 * Filled from the setting_list_system array in onCreate; the adapter and the item click
	 * listener both use this array.
	 */
	public String[] settingItems = null;

	/**
	 * 监听item条目选择事件
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SettingsItemClickListener(this);
	/**
	 * A Handler subclass that holds this activity.
	 */
	Handler handler = new NotifyHandler(this);

	/** 显示退出确认框 */
	static void showQuitDialog(SystemSettingActivity activity) {
		// The quit dialog is built on first use and then reused.
		if (activity.quitDialog == null) {
			activity.quitDialog = CustomDialogs.createCommonDialog(activity, activity.getString(R.string.tip_quit),
					activity.getString(R.string.ok), activity.getString(R.string.cancel), new LogoutDialogListener(activity));
		}
		activity.quitDialog.show();
	}

	@Override
	public final void onFeedbackChanged(FeedbackEntity entity) {
		// Only redraws the rows; the changed entity itself is not used here.
		settingAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Redraws whatever the result was, so a row that another screen changed shows its new
		// state.
		settingAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance();
		UsageReporter.report(11013);
		setContentView(R.layout.activity_system_setting);
		ListView listView = (ListView) findViewById(R.id.lv_setting);
		settingItems = this.getResources().getStringArray(R.array.setting_list_system);
		settingAdapter = new SettingAdapter(settingItems, this);
		listView.setAdapter(settingAdapter);
		listView.setOnItemClickListener(itemClickListener);
		findViewById(R.id.btn_exit).setOnClickListener(new ClearCacheClickListener(this));
		updateSubTitleBar(getIntent().getStringExtra("title"), -1, null);
		// A thread named "LoadCacheThread" starts on every create.
		new CacheClearThread(this, "LoadCacheThread").start();
		// Registration here is paired with removal in onDestroy, so the controller does not keep
		// calling a destroyed activity.
		FeedbackController.getInstance().addListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FeedbackController.getInstance().removeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null check guards against onResume running when the adapter has not been set.
		if (settingAdapter != null) {
			settingAdapter.notifyDataSetChanged();
		}
	}

}
