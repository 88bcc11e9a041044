/*
 * Shows the about screen: the app version, an update badge, and four rows that either run an
 * update check or open WebViewActivity with a type code and title, plus a URL for the change log.
 * onCreate wires all four rows to onClick and reads the badge state from PreferenceStore once,
 * through refreshUpdateIcon. It also creates the loading dialog that onDestroy dismisses if it is
 * still showing. The handler is registered through registerBaseReceivers under this class's name,
 * so messages for this screen go to AboutHandler.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.UpdateChecker;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * 关于应用
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 有新版本时显示的更新图标
	 */
	private ImageView updateIcon;
	/**
	 * Created at the end of onCreate. onDestroy checks both null and isShowing, so a dialog that
	 * was never shown or is already closed is left alone.
	 */
	private Dialog progressDialog;

	/**
	 * Built at field initialization, so it already exists when onCreate hands it to
	 * registerBaseReceivers.
	 */
	private Handler handler = new AboutHandler(this);

	/**
	 * 刷新更新图标
	 */
	final void refreshUpdateIcon() {
		// GONE, not INVISIBLE, takes the icon out of the layout as well as hiding it. The flag is
		// read here only, in onCreate, so the badge shows the state from when the screen was
		// created.
		if (PreferenceStore.getInstance().hasNewVersion()) {
			updateIcon.setVisibility(View.VISIBLE);
		} else {
			updateIcon.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_update:// 检查升级
			// A fresh UpdateChecker bound to this activity is made on each tap. Nothing is kept
			// between checks.
			UpdateChecker updater = new UpdateChecker(this);
			UsageReporter.getInstance();
			UsageReporter.report(11019);
			updater.checkUpdate(true);
			break;
		case R.id.rl_introduction:// 更新日志
			UsageReporter.getInstance();
			UsageReporter.report(11024);
			Intent intent = new Intent();
			intent.putExtra("type", 4);
			intent.putExtra("title", "更新日志");
			intent.setClass(this, WebViewActivity.class);
			// The test-mode flag only picks the host. The same path is appended to either one, so
			// the change-log page differs only by server.
			String url = AppConfig.testMode ? "http://test.edu-portal.example" : "http://www.edu-portal.example";
			url += "/open/index.php/Home/UpdateLog/index";
			intent.putExtra("url", url);
			startActivity(intent);
			break;
		case R.id.rl_all_tips:// 开放源码许可证
			Intent intent2 = new Intent();
			intent2.putExtra("type", 2);
			intent2.putExtra("title", getString(R.string.about_license));
			intent2.setClass(this, WebViewActivity.class);
			startActivity(intent2);
			break;
		case R.id.rl_copyright:
			Intent intent1 = new Intent();
			intent1.putExtra("type", 1);
			intent1.putExtra("title", getString(R.string.about_copyright_text));
			intent1.setClass(this, WebViewActivity.class);
			startActivity(intent1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance();
		UsageReporter.report(11018);
		final LayoutInflater inflater = LayoutInflater.from(this);
		final View view = inflater.inflate(R.layout.activity_about, null);
		setContentView(view);

		Intent intent = getIntent();
		updateSubTitleBar(intent.getStringExtra("title"), -1, null);

		// Keyed by this class's name, with the handler that will receive this screen's messages.
		registerBaseReceivers(AboutActivity.class.getName(), handler);

		TextView txtVersion = (TextView) findViewById(R.id.txtVersion);
		txtVersion.setText(AppInfo.getVersionName());

		// 检查升级
		findViewById(R.id.rl_update).setOnClickListener(this);
		// 更新日志
		findViewById(R.id.rl_introduction).setOnClickListener(this);
		// 开源协议
		findViewById(R.id.rl_all_tips).setOnClickListener(this);
		// 版权
		findViewById(R.id.rl_copyright).setOnClickListener(this);
		// 获取更新按钮的Icon
		updateIcon = (ImageView) findViewById(R.id.icon_update);
		// 刷新更新图标
		refreshUpdateIcon();
		// 创建dialog
		progressDialog = CustomDialogs.createLoadingDialog(this);
	}

	@Override
	protected void onDestroy() {
		// 关闭dialog
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The dialog is closed before super.onDestroy, while the activity's window is still
		// attached.
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
