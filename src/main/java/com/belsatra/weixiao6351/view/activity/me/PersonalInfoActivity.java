/*
 * Shows the user's personal details as a list and lets the birth year be changed. onCreate builds
 * the account from AppNavigator, fills a static array of item labels and feeds a
 * PersonalInfoAdapter2. It then copies the birth year, month and day into fields that
 * createDatePicker and updateBirthYear read. A result of RESULT_OK from a child screen, or any
 * resume, refreshes the list.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.AccountEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.PersonalInfoAdapter2;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * 个人信息页面
 */
public class PersonalInfoActivity extends BaseActivity {

	/**
	 * Static, so every onCreate overwrites it for all instances with the contact_info_list
	 * resource array.
	 */
	public static String[] contactInfoItems;
	AccountEntity account;
	DatePickerDialog datePicker;
	Dialog loadingDialog;

	/**
	 * Set from AppNavigator.isTeacherRole() and passed to the adapter.
	 */
	boolean isSelf;

	PersonalInfoAdapter2 adapter;

	private AdapterView.OnItemClickListener itemClickListener = new PersonalInfoItemClickListener(this);

	// 提交新的出生年份，月和日保持不变
	static void updateBirthYear(PersonalInfoActivity activity, int year) {
		if (activity.loadingDialog == null) {
			activity.loadingDialog = CustomDialogs.createLoadingDialog(activity);
		}
		activity.loadingDialog.show();
		// Month and day come from the fields filled in onCreate. The four nulls leave the other
		// record values out, and the new year goes to the callback rather than into birthYear
		// here.
		AccountController.getInstance().submitRecord(year, activity.birthMonth, activity.birthDay, null, null, null, null, new PersonalInfoSaveCallback(activity, year));
	}

	// DatePicker 的月份从 0 开始
	static void createDatePicker(PersonalInfoActivity activity) {
		// Example: a stored birthMonth of 3 is passed as 2. The activity is passed both as context
		// and as an argument to the dialog class.
		activity.datePicker = new PersonalInfoDatePickerDialog(activity, activity, new PersonalInfoDateListener(activity), activity.birthYear, activity.birthMonth - 1, activity.birthDay);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only on RESULT_OK is the account rebuilt and the list redrawn. The OK result is then
		// passed on to this screen's own caller.
		if (resultCode == RESULT_OK) {
			account = AppNavigator.buildAccountEntity();
			adapter.notifyDataSetChanged();
			setResult(RESULT_OK);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(11002);
		View root = LayoutInflater.from(this).inflate(R.layout.activity_personal_info, null);
		setContentView(root);
		String title = (String) MainApplication.getAppContext().getText(R.string.personal_info);
		updateSubTitleBar(title, -1, null);
		account = AppNavigator.buildAccountEntity();
		ListView listView = (ListView) findViewById(R.id.lv_contact_info);
		isSelf = AppNavigator.isTeacherRole();
		contactInfoItems = getResources().getStringArray(R.array.contact_info_list);
		adapter = new PersonalInfoAdapter2(isSelf, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		// These copies must be made after the account is built, because the date picker and the
		// year update read them instead of the account.
		birthYear = account.birthyear;
		birthMonth = account.birthmonth;
		birthDay = account.birthday;
	}

	/**
	 * These hold 0 until onCreate fills them.
	 */
	int birthYear, birthMonth, birthDay;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

}
