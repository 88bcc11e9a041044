/*
 * Binds a parent-child relation from a typed code. onClick trims the input and rejects empty text
 * with a toast. Otherwise it hides the keyboard, shows the loading dialog and asks
 * ParenthoodController to look up the user, passing the activity and the code to CodeBindCallback.
 * A RESULT_OK from a screen started here is passed back to the caller and closes this one.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.ParenthoodController;
import com.belsatra.weixiao6351.model.jentity.UserProfileEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class CodeBindActivity extends BaseActivity {

	private EditText codeInput;
	UserProfileEntity userProfile;
	Dialog loadingDialog;

	// 显示不可取消的结果提示框
	static void showResultDialog(CodeBindActivity activity, String message) {
		// One confirm button, handled by CodeBindDialogListener. Back-press cancel and outside
		// taps are both turned off, so that listener is the only way the dialog ends.
		Dialog dialog = CustomDialogs.createCommonDialog(activity, message, "确定", null,
				new CodeBindDialogListener(activity));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code leaves this screen open, so the user can enter another code.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	public void onClick(View v) {
		String input = codeInput.getText().toString().trim();
		if (StringUtils.isEmpty(input)) {
			ToastUtils.showToast("请输入绑定码");
		} else {
			hideSoftKeyBoard(this);
			// Created on the first valid submit and reused for later ones.
			if (loadingDialog == null) {
				loadingDialog = CustomDialogs.createLoadingDialog(this);
			}
			loadingDialog.show();
			ParenthoodController.getInstance().queryUserByQRCode(input, new CodeBindCallback(this, input));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_code_bind);
		codeInput = (EditText) findViewById(R.id.et_code);
		showSoftKeyBoard(this);
		updateSubTitleBar("亲子关系绑定", -1, null);
	}
}
