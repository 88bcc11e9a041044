/*
 * Lists the privacy settings from the setting_list_privacy resource array through a
 * PrivacySettingAdapter, taking its title from the "title" intent extra. Item clicks go to
 * PrivacySettingItemClickListener. The quit-school path is in two steps: showQuitSchoolDialog asks
 * for confirmation, and quitSchool then shows a loading dialog and sends the request through
 * ModuleManager. A RESULT_OK from a child screen redraws the list.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.PrivacySettingAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class PrivacySettingActivity extends BaseActivity {

	/**
	 * Filled in onCreate and read by the adapter built from it.
	 */
	public String[] settingItems = null;
	PrivacySettingAdapter adapter;

	Dialog dialog;

	private AdapterView.OnItemClickListener itemClickListener = new PrivacySettingItemClickListener(this);

	// 退出学校前的确认框
	static void showQuitSchoolDialog(PrivacySettingActivity activity) {
		// The confirm dialog is built once and reused, and PrivacySettingDialogClickListener
		// handles its buttons.
		if (activity.dialog == null) {
			activity.dialog = CustomDialogs.createCommonDialog(activity,
					activity.getString(R.string.tip_quit_school), activity.getString(R.string.ok),
					activity.getString(R.string.cancel), new PrivacySettingDialogClickListener(activity));
		}
		activity.dialog.show();
	}

	static void quitSchool(PrivacySettingActivity activity) {
		// A new loading dialog is made for each call. It is not kept on a field but handed to
		// PrivacySettingUploadCallback.
		Dialog loadingDialog = CustomDialogs.createLoadingDialog(activity);
		loadingDialog.show();
		// The reply goes to PrivacySettingUploadCallback together with the dialog, so that
		// callback is left to close it.
		ModuleManager.getInstance().fetchResult(new PrivacySettingUploadCallback(activity, loadingDialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == RESULT_OK) {
			// Any other result leaves the list as it is.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(11007);
		setContentView(R.layout.activity_privacy_setting);
		ListView listView = (ListView) findViewById(R.id.lv_setting);
		settingItems = getResources().getStringArray(R.array.setting_list_privacy);
		adapter = new PrivacySettingAdapter(settingItems, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		updateSubTitleBar(getIntent().getStringExtra("title"), -1, null);
	}

}
