/*
 * On tap, saves the selected year grade for the class through the class controller; the save
 * callback toasts and finishes the screen on success.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.controller.wiki.ClassController;

final class SetClassYearClickListener implements View.OnClickListener {
	final SetClassYearActivity activity;

	SetClassYearClickListener(final SetClassYearActivity setClassYearActivity) {
		this.activity = setClassYearActivity;
	}

	@Override
	public final void onClick(final View view) {
		ClassController.getInstance().setClassYear(this.activity.classId, this.activity.yearGrade, new SetClassYearSaveCallback(this));
	}
}
