/*
 * Registers a new account: the user requests an SMS code for a phone number, then submits phone,
 * code and password through AccountController. A loading dialog is shown before each request, and
 * results go to callback objects built with this activity. Tapping get-code also queues message 1
 * on a Handler that works with the countdown field. Text watchers on the code, phone and password
 * fields, together with updateSubmitButton, keep the submit button disabled until the form is
 * complete. isValidPhone is public and static and is also called by GetPasswordActivity and
 * ResetPhoneActivity, and an SMS receiver lives from onCreate to onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.receiver.SMSReceiver;
import com.belsatra.weixiao6351.controller.receiver.SmsListener;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	Button verifyCodeButton;
	EditText phoneEdit;
	EditText codeEdit;
	Button submitButton;
	EditText passwordEdit;
	Dialog progressDialog;
	int countdown = 180;
	private SMSReceiver smsReceiver;

	/**
	 * Accepts only strings of exactly 11 characters that start with 13, 14, 15, 17 or 18; the
	 * characters after the prefix are not checked. Example: "13812345678" passes, "12812345678"
	 * fails on the prefix, "1381234567" fails on length, and null or empty gives false.
	 */
	static public boolean isValidPhone(String phone) {
		boolean isPhone = false;
		if (StringUtils.isEmpty(phone)) {
			return false;
		} else {
			if (phone.length() == 11) {
				if (phone.startsWith("13") || phone.startsWith("14") || phone.startsWith("15") || phone.startsWith("17") || phone.startsWith("18")) {
					isPhone = true;
				}
			}
			return isPhone;
		}
	}

	/**
	 * Puts countdown back to its start of 180 and returns that value.
	 */
	static int resetCountdown(RegisterActivity activity) {
		activity.countdown = 180;
		return 180;
	}

	// submit is enabled only for a 4-digit code, a valid phone and a password of at least 6 characters
	static void updateSubmitButton(RegisterActivity activity) {
		int codeLength = activity.codeEdit.length();
		String phone = activity.phoneEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		// Example: code "1234", phone "15000000000" and password "abc123" enable the button; the
		// same inputs with password "abc12" or code "123" disable it.
		if (codeLength == 4 && isValidPhone(phone) && !StringUtils.isEmpty(password) && password.length() >= 6) {
			activity.submitButton.setEnabled(true);
		} else {
			activity.submitButton.setEnabled(false);
		}
	}

	/**
	 * Receives the message queued on each get-code tap.
	 */
	Handler handler = new RegisterCountdownHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 获取验证码
			case R.id.btn_get_verify_code: {
				String phone = phoneEdit.getText().toString();
				// Only emptiness is checked before requesting a code.
				if (StringUtils.isEmpty(phone)) {
					ToastUtils.showToast(R.string.tip_please_input_phone);
					return;
				}
				progressDialog.show();
				// Queued before the request is made, so it is handled regardless of how the
				// request turns out.
				handler.sendEmptyMessage(1);
				AccountController.getInstance().loadByKey(phone, new RegisterCodeCallback(this));

				break;
			}
			// 提交手机号和验证码
			case R.id.btn_verify_phone_number: {
				String phoneNum = phoneEdit.getText().toString();
				String verifyCode = codeEdit.getText().toString();
				String password = passwordEdit.getText().toString();
				// Each field is only checked for being empty here; the length and format rules
				// live in updateSubmitButton, which governs whether this button is enabled.
				if (StringUtils.isEmpty(phoneNum)) {
					ToastUtils.showToast(R.string.tip_please_input_phone);
					return;
				}
				if (StringUtils.isEmpty(verifyCode)) {
					ToastUtils.showToast(R.string.tip_please_input_code);
					return;
				}
				if (StringUtils.isEmpty(password)) {
					ToastUtils.showToast(R.string.tip_please_input_password);
					return;
				}

				progressDialog.show();
				// Arguments go in the order code, password, phone.
				AccountController.getInstance().submitAccount(verifyCode, password, phoneNum, new RegisterResultCallback(this));

			}
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setNeedCheckLogin(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		updateSubTitleBar((String) MainApplication.getAppContext().getText(R.string.register), -1, null);

		verifyCodeButton = (Button) findViewById(R.id.btn_get_verify_code);
		verifyCodeButton.setOnClickListener(this);
		// Starts disabled; the phone watcher added below reacts to edits.
		verifyCodeButton.setEnabled(false);

		phoneEdit = (EditText) findViewById(R.id.et_phone_num);
		codeEdit = (EditText) findViewById(R.id.et_verify_code);

		passwordEdit = (EditText) findViewById(R.id.et_password);

		submitButton = (Button) findViewById(R.id.btn_verify_phone_number);
		submitButton.setOnClickListener(this);
		// Starts disabled until updateSubmitButton finds all three fields acceptable.
		submitButton.setEnabled(false);

		codeEdit.addTextChangedListener(new RegisterInputWatcher(this));
		phoneEdit.addTextChangedListener(new RegisterPhoneWatcher(this));
		passwordEdit.addTextChangedListener(new RegisterFormWatcher(this));

		progressDialog = CustomDialogs.createLoadingDialog(this);

		final CheckBox checkBox = (CheckBox) findViewById(R.id.cb_show_password);
		checkBox.setOnCheckedChangeListener(new RegisterPasswordVisibilityListener(this));

		smsReceiver = new SMSReceiver();
		smsReceiver.setSmsListener(smsListener);
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		registerReceiver(smsReceiver, myIntentFilter);
	}

	/**
	 * Initialised with the instance, before onCreate, so it exists when onCreate hands it to the
	 * receiver.
	 */
	private SmsListener smsListener = new RegisterSmsReceiver(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(smsReceiver);
	}


}
