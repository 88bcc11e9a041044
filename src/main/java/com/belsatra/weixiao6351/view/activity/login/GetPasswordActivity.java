/*
 * Recovers a password by phone: the user requests an SMS verification code, then submits phone,
 * code and a new password through CoreEngine, with a loading dialog shown before each request.
 * Each request's outcome goes to separate success and error listener objects built with this
 * activity, and a Handler built the same way works with the countdown field. An SMS receiver is
 * registered in onCreate for incoming messages and unregistered in onDestroy; it forwards to an
 * SmsListener that also holds this activity. The verify-code button starts disabled, and a text
 * watcher on the phone field reacts to edits.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.receiver.SMSReceiver;
import com.belsatra.weixiao6351.controller.receiver.SmsListener;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPasswordActivity extends BaseActivity implements View.OnClickListener {
	EditText phoneEdit;
	EditText codeEdit;
	Button verifyCodeButton;
	private EditText passwordEdit;
	Dialog progressDialog;
	/**
	 * Starts at 180 and is put back to 180 by resetCountdown; package-private, so classes in this
	 * package holding the activity can read and update it.
	 */
	int countdown = 180;
	private Button resetButton;
	private SMSReceiver smsReceiver;

	/**
	 * Returns true only when the response parses as a JSON object whose "result" reads as boolean
	 * true. Null or empty input, malformed JSON, and a missing or non-boolean "result" all give
	 * false; a JSONException is printed first. Example: {"result":true} gives true, while
	 * {"result":"yes"} throws inside getBoolean and gives false.
	 */
	static boolean parseResult(String response) {
		if (TextUtils.isEmpty(response)) {
			return false;
		} else {
			try {
				JSONObject resultJson = new JSONObject(response);
				return resultJson.getBoolean("result");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Returns the restored value so a caller can reset and use the start value in one expression.
	 */
	static int resetCountdown(GetPasswordActivity activity) {
		activity.countdown = 180;
		return 180;
	}

	Handler handler = new GetPasswordHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 获取验证码
			case R.id.btn_get_verify_code: {
				// Only emptiness is checked here, not the phone format that the reset step
				// demands.
				String phone = phoneEdit.getText().toString();
				if (StringUtils.isEmpty(phone)) {
					ToastUtils.showToast(R.string.tip_please_input_phone);
					return;
				}
				// Shown before the request starts; the outcome is delivered to the listener
				// objects.
				progressDialog.show();
				CoreEngine.getInstance().requestResetPasswordCode(phone, new GetPasswordSuccessListener(this), new GetPasswordErrorListener(this));

				break;
			}
			case R.id.btn_reset_password: {

				String phoneStr = phoneEdit.getText().toString();
				String password = passwordEdit.getText().toString();
				String verifyCode = codeEdit.getText().toString();
				// Checks run in order and only the first failing one shows a tip. The phone must
				// pass RegisterActivity.isValidPhone, and the password needs at least 6
				// characters, so "12345" stops at the 6-character tip.
				if (!RegisterActivity.isValidPhone(phoneStr)) {
					ToastUtils.showToast(R.string.tip_please_input_ok_phone);
					return;
				}
				if (StringUtils.isEmpty(verifyCode)) {
					ToastUtils.showToast(R.string.tip_please_input_code);
					return;
				}
				if (StringUtils.isEmpty(password)) {
					ToastUtils.showToast(R.string.tip_please_input_new_password);
					return;
				}
				if (password.length() < 6) {
					ToastUtils.showToast(R.string.tip_please_input_new_password_6);
					return;
				}

				progressDialog.show();
				CoreEngine.getInstance().resetPassword(phoneStr, verifyCode, password, new GetPasswordFinishListener(this), new GetPasswordErrorListener2(this));

				break;
			}


			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the flag is already in place while BaseActivity's onCreate
		// runs.
		setNeedCheckLogin(false);
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutInflater.from(this).inflate(R.layout.activity_get_password, null));
		updateSubTitleBar((String) MainApplication.getAppContext().getText(R.string.get_password), -1, null);

		resetButton = (Button) findViewById(R.id.btn_reset_password);
		resetButton.setOnClickListener(this);

		verifyCodeButton = (Button) findViewById(R.id.btn_get_verify_code);
		verifyCodeButton.setOnClickListener(this);
		// Starts disabled; the watcher added to phoneEdit below is what reacts to phone edits.
		verifyCodeButton.setEnabled(false);
		codeEdit = (EditText) findViewById(R.id.et_code);
		passwordEdit = (EditText) findViewById(R.id.et_password);

		phoneEdit = (EditText) findViewById(R.id.et_phone);

		phoneEdit.addTextChangedListener(new GetPasswordTextWatcher(this));

		progressDialog = CustomDialogs.createLoadingDialog(this);

		smsReceiver = new SMSReceiver();
		smsReceiver.setSmsListener(smsListener);
		IntentFilter myIntentFilter = new IntentFilter();
		// Matches the SMS_RECEIVED broadcast; the unregister in onDestroy keeps the receiver from
		// outliving the activity.
		myIntentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		registerReceiver(smsReceiver, myIntentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(smsReceiver);
	}

	/**
	 * Initialised with the instance, before onCreate runs, so it is ready when onCreate hands it
	 * to the receiver.
	 */
	private SmsListener smsListener = new GetPasswordSmsReceiver(this);
}
