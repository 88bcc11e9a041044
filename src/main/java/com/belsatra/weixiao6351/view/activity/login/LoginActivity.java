/*
 * Logs a user in with name and password through AccountController, showing a loading dialog while
 * the request runs and passing the outcome to a callback object built with this activity.
 * loadUserInfo then requests the profile with a failure callback. The login button starts
 * disabled, a watcher sits on the password field, and a checkbox listener handles password
 * visibility. When the screen is opened, or re-delivered with the "login_on_other_device" action,
 * a dialog that cannot be cancelled shows the intent's "description" text or a default message.
 * The get-password link opens GetPasswordActivity.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText userNameEdit;
	EditText passwordEdit;
	Button loginButton;
	Dialog progressDialog;
	private String action;

	private void showOtherDeviceDialog(String msg) {
		if (StringUtils.isEmpty(msg)) {
			// Fallback text used when the intent carries no "description" or an empty one.
			msg = "您的账号在其他设备登录，有问题请与管理员联系。";
		}
		Dialog dialog = CustomDialogs.createCommonDialogWithTitle(this, AppConfig.appFullName, msg, "确定", null, new LoginDialogClickListener(this));
		// These two calls stop outside touches and the back key from dismissing the dialog, so its
		// own button, handled by LoginDialogClickListener, is the way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Static and package-visible, so classes in this package holding the activity can start the
	 * profile load.
	 */
	static void loadUserInfo(LoginActivity activity) {
		AccountController.getInstance().loadProfile(new LoginFailureCallback(activity));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_login:
				String userName = userNameEdit.getText().toString();
				String password = passwordEdit.getText().toString();
				// Both fields must be non-empty; otherwise a tip is shown and neither the dialog
				// nor the request starts.
				if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password)) {
					ToastUtils.showToast(R.string.tip_please_input);
					return;
				}
				progressDialog.show();

				AccountController.getInstance().fetchByPair(userName, password, new LoginResultCallback(this));
				break;
			case R.id.tv_get_password: {
				this.startActivity(new Intent(this, GetPasswordActivity.class));
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the flag is in place while BaseActivity's onCreate runs.
		setNeedCheckLogin(false);
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutInflater.from(this).inflate(R.layout.activity_login, null));
		updateSubTitleBar((String) MainApplication.getAppContext().getText(R.string.login), -1, null);

		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		// Starts disabled; the watcher added to the password field below reacts to edits.
		loginButton.setEnabled(false);
		TextView getPassWord = (TextView) findViewById(R.id.tv_get_password);
		getPassWord.setOnClickListener(this);

		userNameEdit = (EditText) findViewById(R.id.et_user_name);
		passwordEdit = (EditText) findViewById(R.id.et_password);

		passwordEdit.addTextChangedListener(new LoginPasswordWatcher(this));
		final CheckBox checkBox = (CheckBox) findViewById(R.id.cb_show_password);
		checkBox.setOnCheckedChangeListener(new LoginPasswordVisibilityListener(this));

		progressDialog = CustomDialogs.createLoadingDialog(this);

		action = getIntent().getAction();
		String msg = getIntent().getStringExtra("description");
		if ("login_on_other_device".equals(action)) {
			showOtherDeviceDialog(msg);
			// Clears the stored tip after the dialog is shown on a fresh launch; the onNewIntent
			// path shows the dialog without clearing it.
			PreferenceStore.getInstance().setLoginOnOtherTip("");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Repeats the onCreate check for the case where the existing activity receives a new
		// intent instead of being recreated.
		action = intent.getAction();
		String msg = intent.getStringExtra("description");
		if ("login_on_other_device".equals(action)) {
			showOtherDeviceDialog(msg);
		}
	}
}
