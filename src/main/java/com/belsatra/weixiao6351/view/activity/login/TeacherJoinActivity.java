/*
 * Collects a teacher's name, gender, description and an optional ID image, then sends them through
 * AccountController.submitSimpleRecord, with TeacherJoinCallback handling the reply. Launch extras
 * choose the mode: userType, falling back to the stored type; isChange for reset mode; and check,
 * which makes back ask before leaving. Fields such as realName, gender, resetMode, loadingDialog
 * and backDialog are package-visible because the listener and callback classes read and write them
 * directly. A first-time join ends in finishJoin, while reset mode reloads the profile first.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class TeacherJoinActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code for the image chooser started from the ID image view.
	 */
	private final int pickImageRequestCode = 9;
	private EditText realNameInput = null;
	private TextView changeUserView = null;
	private EditText descriptionInput = null;
	private ImageView idFileView = null;
	private RadioGroup genderGroup = null;

	String realName;
	private String descriptionText;
	/**
	 * The default 2 equals the value GenderCheckListener stores for the female option. It changes
	 * only when the radio selection changes.
	 */
	int gender = 2;
	/**
	 * Overwritten in onCreate from the userType extra or from PreferenceStore.
	 */
	int userType = 0;
	/**
	 * Stays null until an image is picked and saved, and is passed as is to submitSimpleRecord.
	 */
	private String idFilePath = null;

	/**
	 * Read by TeacherJoinCallback to choose between reloading the profile and calling finishJoin.
	 */
	boolean resetMode = false;
	/**
	 * When true, back shows a confirmation dialog instead of closing the screen.
	 */
	private boolean checkMode = false;

	Dialog loadingDialog;
	Dialog backDialog;

	// Stores the submitted profile locally and opens the main screen.
	static void finishJoin(TeacherJoinActivity activity) {
		UsageReporter.getInstance();
		UsageReporter.report(2003);
		PreferenceStore.getInstance().setRealName(activity.realName);
		PreferenceStore.getInstance().setGander(activity.gender);
		PreferenceStore.getInstance().setUserType(activity.userType);
		// The main tab is started before this activity finishes. loadProfile gets a null callback,
		// so nothing here waits for the reply.
		AppNavigator.openMainTab(activity, false);
		AccountController.getInstance().loadProfile(null);
		activity.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any failure, including a cancelled pick where data is null, is caught and only logged.
		// In that case idFilePath and the preview stay unchanged.
		try {
			Uri uri = data.getData();
			// The picked content is read into memory once, and those bytes feed both the saved
			// copy and the preview.
			byte[] imagedata = ImageUtils.readBytes(getContentResolver().openInputStream(Uri.parse(uri.toString())));
			Bitmap photo = ImageUtils.decodeBitmap(imagedata);
			String path = StorageFileUtils.getCommonDataDir();
			String fileName = "idfile.et";
			// Every pick is saved under the same directory and file name.
			ImageUtils.saveBitmap(photo, path, fileName);

			// Reached only if decoding and saving above did not throw, so a failed save keeps any
			// earlier path.
			idFilePath = path + fileName;
			// The preview is decoded separately from the same bytes, with a size argument of 500.
			Bitmap headPhote = ImageUtils.decodeScaledBitmap(imagedata, 500);
			idFileView.setImageBitmap(headPhote);
		} catch (Exception e) {
			LogUtils.d("Exception", e.toString());
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		if (checkMode) {
			// The dialog is built on the first back press and reused on later ones.
			if (backDialog == null) {
				backDialog = CustomDialogs.createCommonDialog(this, getString(R.string.account_not_ok), getString(R.string.ok), getString(R.string.cancel), new TeacherBackDialogListener(this));
			}
			backDialog.show();
			// Returning here skips super.onBackPressed, so the activity stays open until
			// TeacherBackDialogListener acts.
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_done:
			realName = realNameInput.getText().toString();
			descriptionText = descriptionInput.getText().toString();
			// An empty name stops the submission with a toast. The description has no such check
			// and may be empty.
			if (StringUtils.isEmpty(realName)) {
				ToastUtils.showToast(R.string.tip_please_set_name);
				break;
			}
			// Shown before the request; TeacherJoinCallback dismisses it on every outcome.
			loadingDialog.show();
			
			// idFilePath may be null when no image was picked.
			AccountController.getInstance().submitSimpleRecord(userType, gender, realName, "", descriptionText, idFilePath, new TeacherJoinCallback(this));
			break;
		case R.id.tv_change_user:
			// A new dialog is built on each click, and TeacherChangeUserDialogListener decides
			// whether to log out.
			CustomDialogs.createCommonDialog(this, "您确定退出当前账号\n进入登录/注册页面么？", "退出", "取消", new TeacherChangeUserDialogListener(this)).show();
			break;
		case R.id.iv_idfile:
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			// The chooser accepts any image type, and the result comes back through
			// onActivityResult.
			startActivityForResult(Intent.createChooser(intent, "Select Picture"), pickImageRequestCode);
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(this);
		setContentView(inflater.inflate(R.layout.activity_teacher_join, null));
		updateSubTitleBar(getString(R.string.account_setting), -1, null);
		
		Button btn_done = (Button) findViewById(R.id.btn_done);
		btn_done.setOnClickListener(this);

		realNameInput = (EditText) findViewById(R.id.et_real_name);
		
		genderGroup = (RadioGroup) findViewById(R.id.rg_gander);
		genderGroup.setOnCheckedChangeListener(new GenderCheckListener(this));
		changeUserView = (TextView) findViewById(R.id.tv_change_user);
		changeUserView.setOnClickListener(this);
		descriptionInput = (EditText) findViewById(R.id.et_description);
		
		idFileView = (ImageView) findViewById(R.id.iv_idfile);
		idFileView.setOnClickListener(this);

		loadingDialog = CustomDialogs.createLoadingDialog(this);

		// -1 marks a missing extra, in which case the type stored in PreferenceStore is used.
		userType = getIntent().getIntExtra("userType", -1);

		if (userType == -1) {
			userType = PreferenceStore.getInstance().getUserType();
		}
		
		// Both flags default to false when the extras are absent.
		resetMode = getIntent().getBooleanExtra("isChange", false);
		checkMode = getIntent().getBooleanExtra("check", false);
		if (checkMode) {
			this.setleftTitleBarBtnVisable(View.INVISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
}
