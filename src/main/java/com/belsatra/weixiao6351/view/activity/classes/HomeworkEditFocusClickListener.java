/*
 * Dismisses the homework-send mask on tap: it records the unmask in PreferenceStore, hides the
 * mask layout, and puts focus on the title field with the soft keyboard shown.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class HomeworkEditFocusClickListener implements View.OnClickListener {

	final HomeworkEditActivity activity;

	HomeworkEditFocusClickListener(HomeworkEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		PreferenceStore.getInstance().unmaskHomeworkSend();
		activity.maskLayout.setVisibility(View.GONE);
		// Focus moves to the title before the keyboard opens, so typing goes into that field.
		activity.titleEdit.requestFocus();
		BaseActivity.showSoftKeyBoard(activity);
	}
}
