/*
 * Collects a student's or a parent's details and submits them as a class join. onCreate reads the
 * extras, falls back to the stored user type, hides the fields that do not apply and wires the
 * helper listeners. The relation and class pickers answer through onActivityResult. joinClass
 * validates the form and sends it with one of two AccountController calls. bindCallBack handles
 * the server's answer: on success it stores the profile, then either opens the main tabs or
 * broadcasts CLASS_CHANGED and returns a result.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.BindResultEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * Profile form for students (user type 0) and parents (6): the student's name, the gender for a
 * student or the relation to the child for a parent, the class and an optional student number.
 * Extras: userType and check (first setup, which ends on the main tabs), cid (a class already
 * chosen), from and position (opened from a growth space, which gets the position back).
 */
public class StudentJoinClassActivity extends BaseActivity {

	private EditText realNameInput;
	private EditText numberInput;
	private TextView parenthoodText;
	private TextView classText;

	/**
	 * 2 for female and 1 for male, as StudentJoinClassGenderListener sets it.
	 */
	int gender = 2;
	/**
	 * 6 is handled as a parent everywhere in this class and any other value as a student; it
	 * decides both the visible fields and the call joinClass makes.
	 */
	int userType;
	/**
	 * 0 means no class yet; the value comes from the cid extra or from the class picker, and
	 * joinClass refuses anything not above 0.
	 */
	long classId;
	/**
	 * -1 means no relation chosen; a parent's form is refused until the relation picker supplies
	 * an id.
	 */
	private int parenthoodId = -1;
	/**
	 * Copied from the input at send time, so bindCallBack stores the name that was sent even if
	 * the field is edited during the request.
	 */
	private String realName;

	private boolean checkMode;
	/**
	 * True whenever the caller passed userType at all, even with the value -1.
	 */
	private boolean firstSetup;
	private boolean fromGrowth;
	private int position;

	Dialog loadingDialog;
	Dialog confirmDialog;

	/**
	 * Sends the form: a student's name, gender, class and number, or a parent's child name,
	 * relation, class and number.
	 */
	final void joinClass() {
		realName = realNameInput.getText().toString();
		String number = numberInput.getText().toString();
		// Checks run in order and stop at the first failure: the name, then the relation for a
		// parent, then the class.
		if (StringUtils.isEmpty(realName)) {
			ToastUtils.showToast(R.string.tip_please_set_name);
			return;
		}
		if (userType == 6 && parenthoodId == -1) {
			ToastUtils.showToast("请选择亲子关系");
			return;
		}
		if (classId <= 0) {
			ToastUtils.showToast(R.string.tip_please_set_join);
			return;
		}
		// The loading dialog is shown only after every check has passed.
		loadingDialog.show();
		// A parent's call sends parenthoodId where a student's sends gender; the number is
		// optional and goes as typed, possibly empty.
		if (userType == 6) {
			AccountController.getInstance().updateRecord(realName, parenthoodId, classId, number, new StudentJoinBindNullCallback(this));
		} else {
			AccountController.getInstance().uploadRecord(realName, gender, classId, number, new StudentJoinBindCallback(this));
		}
	}

	/**
	 * The answer may carry its status and alert one level down, in message.
	 */
	final void bindCallBack(BindResultEntity data) {
		BindResultEntity detail = data.message != null ? data.message : data;
		// A failure shows the server's alert, or a generic error when there is none, and stores
		// nothing, so the form stays open for another try.
		if (!detail.result) {
			if (StringUtils.isEmpty(detail.alert)) {
				ToastUtils.showToast(R.string.network_or_server_error);
			} else {
				ToastUtils.showToast(detail.alert);
			}
			return;
		}
		PreferenceStore.getInstance().setRealName(realName);
		// A parent never saw the gender field, so the default gender is not stored for them.
		if (userType != 6) {
			PreferenceStore.getInstance().setGander(gender);
		}
		PreferenceStore.getInstance().setUserType(userType);
		if (firstSetup) {
			// First setup ends on the main tabs, as the teacher form does.
			AppNavigator.openMainTab(this, false);
			AccountController.getInstance().loadProfile(null);
			finish();
			return;
		}
		AccountController.getInstance().loadProfile(null);
		// Screens listening for CLASS_CHANGED on the local broadcast manager can reload their
		// class data.
		Intent changed = new Intent("CLASS_CHANGED");
		LocalBroadcastManager.getInstance(this).sendBroadcast(changed);
		Intent result = new Intent();
		if (fromGrowth) {
			// position is -1 when the caller sent none.
			result.putExtra("position", position);
		}
		setResult(Activity.RESULT_OK, result);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker, or one that returns no data, leaves the form unchanged.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 0) {
			// ChooseParenthoodActivity returns the relation's name and id.
			parenthoodId = data.getIntExtra("id", -1);
			parenthoodText.setText(data.getStringExtra("name"));
		} else if (requestCode == 2) {
			// JoinClassListActivity in type 1001 returns the picked class.
			classId = data.getLongExtra("cid", 0);
			classText.setText(data.getStringExtra("className"));
		}
	}

	@Override
	public void onBackPressed() {
		// In check mode there is no account to go back to: leaving asks first.
		if (checkMode) {
			// Built on the first back press and reused after that.
			if (confirmDialog == null) {
				confirmDialog = CustomDialogs.createCommonDialog(this, getString(R.string.account_not_ok), getString(R.string.ok), getString(R.string.cancel), new StudentJoinDialogClick(this));
			}
			confirmDialog.show();
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_join_class);
		updateSubTitleBar(getString(R.string.account_setting), -1, null);

		Intent intent = getIntent();
		// Example: opening with userType 6 gives a parent form in first-setup mode, while opening
		// without userType reads the stored type and is not a first setup.
		firstSetup = intent.hasExtra("userType");
		userType = intent.getIntExtra("userType", -1);
		if (userType == -1) {
			userType = PreferenceStore.getInstance().getUserType();
		}
		checkMode = intent.getBooleanExtra("check", false);
		classId = intent.getLongExtra("cid", 0);
		fromGrowth = intent.getBooleanExtra("from", false);
		position = intent.getIntExtra("position", -1);

		realNameInput = (EditText) findViewById(R.id.et_real_name);
		numberInput = (EditText) findViewById(R.id.et_number);
		parenthoodText = (TextView) findViewById(R.id.tv_parenthood);
		classText = (TextView) findViewById(R.id.tv_class);

		RadioGroup genderGroup = (RadioGroup) findViewById(R.id.rg_gander);
		genderGroup.setOnCheckedChangeListener(new StudentJoinClassGenderListener(this));
		View parenthoodLayout = findViewById(R.id.ll_parenthood);
		parenthoodLayout.setOnClickListener(new StudentJoinParenthoodClick(this));
		// A student gives a gender, a parent the relation to the child.
		if (userType == 6) {
			genderGroup.setVisibility(View.GONE);
		} else {
			parenthoodLayout.setVisibility(View.GONE);
		}

		View classLayout = findViewById(R.id.ll_class);
		classLayout.setOnClickListener(new StudentJoinListClick(this));
		// A class given by the caller is not picked again.
		if (classId > 0) {
			classLayout.setVisibility(View.GONE);
		}

		findViewById(R.id.btn_join).setOnClickListener(new StudentJoinClassClickListener(this));
		findViewById(R.id.tv_change_user).setOnClickListener(new StudentJoinClassLogoutListener(this));

		String name = PreferenceStore.getInstance().getRealName();
		// A real name stored earlier prefills the field; an empty one leaves it blank.
		if (!StringUtils.isEmpty(name)) {
			realNameInput.setText(name);
		}

		loadingDialog = CustomDialogs.createLoadingDialog(this);
		if (checkMode) {
			// In check mode the title bar's left button is hidden as well, so back press is the
			// only way out and it asks first.
			setleftTitleBarBtnVisable(View.INVISIBLE);
		}
	}
}
