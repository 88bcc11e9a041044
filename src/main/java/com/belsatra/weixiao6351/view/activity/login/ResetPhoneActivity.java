/*
 * Binds or changes the account's phone number, with the mode taken from the "hasPhone" extra.
 * Without a phone, the password field is hidden and the bind title is used; with one, the current
 * password is also required. A click listener and a phone text watcher work with the get-code
 * button, which starts disabled, and a Handler works with the countdown field. The title bar's
 * save action goes to a listener built with this activity. savePhone validates the fields, reports
 * a usage event and calls the matching AccountController method with one shared result callback.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class ResetPhoneActivity extends BaseActivity {
	Button verifyCodeButton; // 获取验证码
	EditText phoneEdit; // 手机
	EditText codeEdit; // 验证码
	EditText passwordEdit; // 密码

	/**
	 * Set from "hasPhone"; in savePhone it chooses between the change flow (password checked,
	 * updateAccount) and the bind flow (loadByTwo).
	 */
	boolean hasPhone;
	Dialog progressDialog;
	/**
	 * Holds the phone read on the latest savePhone call, even when validation then fails.
	 */
	String phone;
	int countdown = 180;


	/**
	 * One callback instance serves both the change and bind requests.
	 */
	ResultCallback responseCallback = new ResetPhoneResultCallback(this);

	private View.OnClickListener verifyCodeClickListener = new PhoneCheckClickListener(this);

	/**
	 * Checks run in order and stop at the first failure with a tip: a valid phone, a non-empty
	 * code, then, only when hasPhone is set, a non-empty password of at least 6 characters.
	 * Example: with hasPhone false, a valid phone and code "1234", the password checks are skipped
	 * and loadByTwo is called.
	 */
	static void savePhone(ResetPhoneActivity activity) {
		activity.phone = activity.phoneEdit.getText().toString();
		String code = activity.codeEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		if (!RegisterActivity.isValidPhone(activity.phone)) {
			ToastUtils.showToast(R.string.tip_please_input_ok_phone);
		} else if (StringUtils.isEmpty(code)) {
			ToastUtils.showToast(R.string.tip_please_input_code);
		} else if (activity.hasPhone && StringUtils.isEmpty(password)) {
			ToastUtils.showToast("请输入当前密码");
		} else if (activity.hasPhone && password.length() < 6) {
			ToastUtils.showToast("密码不能少于6位");
		} else {
			activity.progressDialog.show();
			if (activity.hasPhone) {
				// Each branch reports its own event number before calling AccountController.
				UsageReporter.getInstance();
				UsageReporter.report(22005);
				AccountController.getInstance().updateAccount(activity.phone, password, code, activity.responseCallback);
			} else {
				UsageReporter.getInstance();
				UsageReporter.report(22003);
				AccountController.getInstance().loadByTwo(activity.phone, code, activity.responseCallback);
			}
		}
	}

	/**
	 * Puts countdown back to its start of 180 and returns that value.
	 */
	static int resetCountdown(ResetPhoneActivity activity) {
		activity.countdown = 180;
		return 180;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_phone);
		hasPhone = getIntent().getBooleanExtra("hasPhone", false);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		codeEdit = (EditText) findViewById(R.id.et_code);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		verifyCodeButton = (Button) findViewById(R.id.btn_get_verify_code);
		// Starts disabled; the phone watcher added below reacts to edits.
		verifyCodeButton.setEnabled(false);
		verifyCodeButton.setOnClickListener(verifyCodeClickListener);
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		verifyCodeButton.setOnClickListener(verifyCodeClickListener);

		String title = "更换手机号";
		if (!hasPhone) {
			title = "绑定手机号";
			// Hiding the password in bind mode matches savePhone, which checks the password only
			// when hasPhone is set.
			passwordEdit.setVisibility(View.GONE);
		}

		updateSubTitleTextBar(title, getString(R.string.save), new ResetPhoneClickListener(this));

		progressDialog = CustomDialogs.createLoadingDialog(this);
	}


	/**
	 * Package-visible and built with this activity, so it works with countdown and resetCountdown.
	 */
	Handler handler = new CountdownHandler(this);
}
