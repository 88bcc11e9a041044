/*
 * Handles taps on the join-class list popup by dismissing the popup first. The tapped item then
 * opens either the sift screen with the current year grade (request code 0) or another join-class
 * list for class type 1 with the current list type (request code 2).
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class ClassListDialogClickListener implements View.OnClickListener {
	final JoinClassListActivity activity;

	ClassListDialogClickListener(final JoinClassListActivity joinClassListActivity) {
		this.activity = joinClassListActivity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.popupWindow.dismiss();

		int id = view.getId();
		if (id == R.id.ll_sift) {
			Intent intent = new Intent(this.activity, SiftClassesActivity.class);
			intent.putExtra("yeargrade", this.activity.yearGrade);
			this.activity.startActivityForResult(intent, 0);
		} else if (id == R.id.ll_graduate) {
			Intent intent = new Intent(this.activity, JoinClassListActivity.class);
			intent.putExtra("classtype", 1);
			intent.putExtra("type", this.activity.listType);
			this.activity.startActivityForResult(intent, 2);
		}
	}
}
