package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class HomeworkEditHideKeyboardListener implements View.OnClickListener {

	final HomeworkEditActivity activity;

	HomeworkEditHideKeyboardListener(HomeworkEditActivity activity) {
		this.activity = activity;
	}

	/**
	 * Hides the soft keyboard and then the activity's list on any click of the attached view.
	 */
	@Override
	public final void onClick(View v) {
		BaseActivity.hideSoftKeyBoard(activity);
		activity.hideList();
	}
}
