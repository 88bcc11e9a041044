package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class ChooseGenderActivity extends BaseActivity {

	private RadioGroup.OnCheckedChangeListener genderChangeListener = new ChooseGenderCheckedListener(this);

	private View.OnClickListener saveClickListener = new ChooseGenderClickListener(this);

	/**
	 * The selection that is sent as the sex field: 2 for female, else 1 for the male button that is
	 * then checked.
	 */
	int gender;

	// 显示加载层并提交所选性别
	static void saveGender(ChooseGenderActivity activity) {
		RelativeLayout loadingLayout = (RelativeLayout) activity.findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		// The gender is sent as its decimal string, e.g. 2 becomes "2". The loading layer is
		// handed to the callback.
		AccountController.getInstance().loadByPair("sex", "" + activity.gender,
				new ChooseGenderCallback(activity, loadingLayout));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_gender);
		RadioGroup rgGender = (RadioGroup) findViewById(R.id.rg_gender);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		gender = intent.getIntExtra("gender", -1);
		updateSubTitleTextBar(title, getString(R.string.save), saveClickListener);
		// Only 2 preselects female. Any other value, including the -1 default, preselects male,
		// and male (1) is then what a save sends.
		if (gender == 2) {
			rgGender.check(R.id.rb_female);
		} else {
			rgGender.check(R.id.rb_male);
			gender = 1;
		}

		// Attached after the initial check, so the preselection does not fire the listener.
		rgGender.setOnCheckedChangeListener(genderChangeListener);
	}
}
