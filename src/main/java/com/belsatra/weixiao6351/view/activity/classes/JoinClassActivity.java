/*
 * Lets the user enter a join request for one class and sends it through
 * ClassController.loadMemberByName with a JoinClassCallback that holds this activity. A loading
 * dialog is shown before the request goes out.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class JoinClassActivity extends BaseActivity {

	EditText codeInput;
	Dialog loadingDialog;
	
	long classId;
	
	/**
	 * Sends the entered join request, or shows a tip if nothing was entered.
	 */
	void submitJoin() {
		String code = codeInput.getText().toString();
		if (StringUtils.isEmpty(code)) {
			ToastUtils.showToast(getString(R.string.tip_please_set_join));
		} else {
			// The dialog is built on the first submit and reused on later ones.
			if (loadingDialog == null) {
				loadingDialog = CustomDialogs.createLoadingDialog(this);
			}
			loadingDialog.show();
			ClassController.getInstance().loadMemberByName(classId, code, new JoinClassCallback(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_join);
		
		codeInput = (EditText) findViewById(R.id.et_join);
		((Button) findViewById(R.id.btn_join)).setOnClickListener(new JoinClassClickListener(this));
		
		updateSubTitleBar(getString(R.string.join_class_commit), -1, null);
		
		// A missing cid extra yields -1, and the screen closes at once because there is no class
		// to join.
		classId = getIntent().getLongExtra("cid", -1);
		if (classId == -1) {
			finish();
		}
	}

}
