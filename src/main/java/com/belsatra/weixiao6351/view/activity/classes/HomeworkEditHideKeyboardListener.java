package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class HomeworkEditHideKeyboardListener implements View.OnClickListener {

	final HomeworkEditActivity activity;

	HomeworkEditHideKeyboardListener(HomeworkEditActivity activity) {
		this.activity = activity;
	}

	/**
	 * The title bar's send button: hides the soft keyboard, then checks and submits the homework.
	 */
	@Override
	public final void onClick(View v) {
		BaseActivity.hideSoftKeyBoard(activity);
		HomeworkEditActivity.validateAndSubmit(activity);
	}
}
