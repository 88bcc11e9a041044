/*
 * Shows a radio group for picking a user type and runs in one of two modes set by the "isChange"
 * extra. In first-time mode the title-bar left button is hidden and back opens a confirmation
 * dialog. In change mode the option for the user's current type is hidden and back works normally.
 * The next button and the change-user text are handled by listener objects built with this
 * activity. When a started activity returns RESULT_OK this screen closes, and it passes RESULT_OK
 * on only in change mode.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class ChooseUserTypeActivity extends BaseActivity {
	/**
	 * Read from the "isChange" extra in onCreate; decides back-key handling, title-bar button
	 * visibility and whether RESULT_OK is forwarded.
	 */
	boolean isChangeMode;
	/**
	 * Built lazily on the first back press outside change mode, then reused on later presses.
	 */
	Dialog backDialog;
	private RadioGroup userTypeGroup;
	int type;

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish() so the exit uses the stay/out animation pair instead of the
		// default transition.
		overridePendingTransition(R.anim.anim_activity_stay, R.anim.anim_activity_main_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code leaves this screen open so the user can choose again.
		if (resultCode == Activity.RESULT_OK) {
			if (isChangeMode) {
				setResult(Activity.RESULT_OK);
			}
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		if (isChangeMode) {
			super.onBackPressed();
		} else {
			if (backDialog == null) {
				backDialog = CustomDialogs.createCommonDialog(this, getString(R.string.account_not_ok), getString(R.string.ok), getString(R.string.cancel), new ChooseUserBackDialogListener(this));
			}
			backDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_user_type);

		userTypeGroup = (RadioGroup) findViewById(R.id.rg_user_type);
		updateSubTitleBar(getString(R.string.choose_user_type), -1, null);
		setleftTitleBarBtnVisable(View.GONE);

		userTypeGroup.setOnCheckedChangeListener(checkedChangeListener);
		// Student is checked by default before the mode is known; change mode may move the
		// selection below.
		userTypeGroup.check(R.id.rb_student);

		isChangeMode = getIntent().getBooleanExtra("isChange", false);
		if (isChangeMode) {
			setleftTitleBarBtnVisable(View.VISIBLE);
			// hide the option matching the user's current type
			int myType = PreferenceStore.getInstance().getUserType();
			// A stored type of 0 hides the student button, so the selection must move to parent;
			// for 6 and 7 the default student selection stays on a visible button.
			if (myType == 0) {
				findViewById(R.id.rb_student).setVisibility(View.GONE);
				userTypeGroup.check(R.id.rb_parent);
			} else if (myType == 6) {
				findViewById(R.id.rb_parent).setVisibility(View.GONE);
			} else if (myType == 7) {
				findViewById(R.id.rb_teacher).setVisibility(View.GONE);
			}
		}

		// Gives -1 when no "type" extra was supplied; passed unchanged to the next-button
		// listener.
		int typeExtra = getIntent().getIntExtra("type", -1);

		findViewById(R.id.btn_next).setOnClickListener(new UserTypeJoinClickListener(this, typeExtra));

		findViewById(R.id.tv_change_user).setOnClickListener(new ChangeUserClickListener(this));
	}

	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new UserTypeCheckListener(this);
}
