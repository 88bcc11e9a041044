/*
 * Lets the user choose how others may add them as a friend. The current mode comes in the
 * "addFriendType" intent extra and picks the checked radio button and the tip text.
 * SetAddFriendCheckedListener handles later changes. The save button in the title bar runs
 * saveAddFriendType, which sends the mode through ClassController.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * 设置添加模式
 */
public class SetAddFriendActivity extends BaseActivity {

	/**
	 * Modes 1, 2 and 3 match the radio buttons rb_free, rb_task and rb_never.
	 */
	int addFriendType;
	private TextView tipText;

	private View.OnClickListener clickListener = new SetAddFriendClickListener(this);

	/**
	 * Mode 1 gives tip 1 and mode 2 gives tip 2. Every other value, including 3 and the default 0,
	 * gives tip 3.
	 */
	final void updateTip(int addFriendType) {
		int res = R.string.tip_add_friend_1;
		if (addFriendType == 1) {
			res = R.string.tip_add_friend_1;
		} else if (addFriendType == 2) {
			res = R.string.tip_add_friend_2;
		} else {
			res = R.string.tip_add_friend_3;
		}
		tipText.setText(res);
	}

	static void saveAddFriendType(SetAddFriendActivity activity) {
		// A new loading dialog is made for each save and handed to SetAddFriendCallback.
		Dialog dialog = CustomDialogs.createLoadingDialog(activity);
		dialog.show();
		ClassController.getInstance().loadCurrentRecords(activity.addFriendType, new SetAddFriendCallback(activity, dialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_add_friend);
		Intent intent = this.getIntent();
		String title = intent.getStringExtra("title");
		updateSubTitleTextBar(title, getString(R.string.save), clickListener);
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_set_add_friend);
		tipText = (TextView) findViewById(R.id.tv_tip);
		// With the extra missing the mode is 0: tip 3 shows and no radio button is checked.
		addFriendType = intent.getIntExtra("addFriendType", 0);
		updateTip(addFriendType);
		if (addFriendType == 1) {
			radioGroup.check(R.id.rb_free);
		} else if (addFriendType == 2) {
			radioGroup.check(R.id.rb_task);
		} else if (addFriendType == 3) {
			radioGroup.check(R.id.rb_never);
		}
		// Attached after the initial check, so setting the starting button does not fire the
		// listener.
		radioGroup.setOnCheckedChangeListener(new SetAddFriendCheckedListener(this));
	}

}
