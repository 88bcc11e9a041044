/*
 * Lets the user set a privacy level for each profile field. onCreate shows the loading layer and
 * requests the list through AccountController.loadList with PrivacyLoadCallback. showPrivacyDialog
 * opens a dialog with three options that share one click listener. updatePrivacy shows a lazily
 * created loading dialog and sends the field's superType and type with the chosen level.
 * PrivacySaveCallback receives the entity and that level.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.model.jentity.UserProfileFieldEntity;
import com.belsatra.weixiao6351.model.jentity.UserProfileListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.PrivacyFieldAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.util.ArrayList;
import java.util.List;

public class MyPrivacySettingActivity extends BaseActivity {

	ListView settingList;

	RelativeLayout loadingLayout;

	/**
	 * Package-private like the other fields, so the same-package listeners and callbacks can reach
	 * the list state and dialogs.
	 */
	PrivacyFieldAdapter adapter;
	ArrayList<UserProfileListEntity> profileLists;
	List<UserProfileFieldEntity> fields;

	Dialog privacyDialog;
	Dialog loadingDialog;

	AdapterView.OnItemClickListener itemClickListener = new PrivacyItemClickListener(this);

	android.view.View.OnClickListener clickListener = new PrivacyOptionClickListener(this);

	// 弹出三个隐私选项，每个选项都带上对应的字段
	static void showPrivacyDialog(MyPrivacySettingActivity activity, UserProfileFieldEntity entity) {
		View view = activity.getLayoutInflater().inflate(R.layout.custom_dialog_privacy, null);
		// All three options share one listener, which receives only the tapped view. The view's id
		// tells the options apart, and the tag set below carries the field.
		view.findViewById(R.id.tv_privacy_1).setOnClickListener(activity.clickListener);
		view.findViewById(R.id.tv_privacy_2).setOnClickListener(activity.clickListener);
		view.findViewById(R.id.tv_privacy_3).setOnClickListener(activity.clickListener);
		view.findViewById(R.id.tv_privacy_1).setTag(entity);
		view.findViewById(R.id.tv_privacy_2).setTag(entity);
		view.findViewById(R.id.tv_privacy_3).setTag(entity);
		// A new dialog is built on each call, and the field keeps only the latest one.
		activity.privacyDialog = new Dialog(activity, R.style.dialog_common);
		activity.privacyDialog.setContentView(view);
		activity.privacyDialog.show();
	}

	// 提交字段的隐私级别
	static void updatePrivacy(MyPrivacySettingActivity activity, UserProfileFieldEntity entity, int privacy) {
		// Created on the first update and reused afterwards.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = CustomDialogs.createLoadingDialog(activity);
		}
		activity.loadingDialog.show();
		// The entity's superType and type are sent with the chosen privacy level. The callback
		// also gets the entity and the level.
		AccountController.getInstance().queryPage(entity.superType, entity.type, privacy,
				new PrivacySaveCallback(activity, entity, privacy));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance();
		UsageReporter.report(11010);
		setContentView(R.layout.activity_my_privacy_setting);
		updateSubTitleBar("个人隐私设置", -1, null);
		settingList = (ListView) findViewById(R.id.lv_setting);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		// Made visible before the load request starts.
		loadingLayout.setVisibility(View.VISIBLE);
		AccountController.getInstance().loadList(new PrivacyLoadCallback(this));
	}
}
