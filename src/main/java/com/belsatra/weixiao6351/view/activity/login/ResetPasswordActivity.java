/*
 * Changes a password: the user enters the old password, a new one and a confirmation. When all
 * three are filled and the two new entries match, AccountController is called with the old and new
 * values while a loading dialog shows, and the outcome goes to a callback built with this
 * activity. The screen title comes from the "title" intent extra. The reset button starts
 * disabled, a watcher sits on the confirmation field, and a checkbox listener handles password
 * visibility.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
	Dialog progressDialog;
	Button resetButton = null;
	EditText oldPasswordEdit = null;
	EditText newPasswordEdit = null;
	EditText confirmPasswordEdit = null;
	private String title = null;

	/**
	 * 重置登录密码
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reset_password:
				String oldPassword = oldPasswordEdit.getText().toString();
				String newPassword = newPasswordEdit.getText().toString();
				String confirmPassword = confirmPasswordEdit.getText().toString();
				// Any empty field shows one shared tip; which field is missing is not reported.
				if (StringUtils.isEmpty(oldPassword) || StringUtils.isEmpty(newPassword) || StringUtils.isEmpty(confirmPassword)) {
					ToastUtils.showToast(R.string.tip_please_input_password);
					return;
				}
				// Exact String equality, so case and spaces count: "abc123" and "abc123 " are
				// treated as different. Only the new password is compared with its copy; the old
				// one is sent as typed.
				if (newPassword.equals(confirmPassword)) {
					progressDialog.show();
					AccountController.getInstance().loadByNamePair(oldPassword, newPassword, new ResetPasswordCallback(this));
					return;
				} else {
					ToastUtils.showToast(R.string.tip_password_not_same);
					return;
				}
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Null when the intent has no "title" extra; passed to the title bar as it is.
		title = getIntent().getStringExtra("title");
		setContentView(LayoutInflater.from(this).inflate(R.layout.activity_reset_password, null));
		updateSubTitleBar(title, -1, null);

		resetButton = (Button) findViewById(R.id.btn_reset_password);
		resetButton.setOnClickListener(this);
		// Starts disabled; the watcher added to the confirmation field below reacts to edits.
		resetButton.setEnabled(false);
		oldPasswordEdit = (EditText) findViewById(R.id.et_old_password);
		newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);

		confirmPasswordEdit.addTextChangedListener(new ResetPasswordLengthWatcher(this));

		final CheckBox checkBox = (CheckBox) findViewById(R.id.cb_show_password);
		checkBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

		progressDialog = CustomDialogs.createLoadingDialog(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
