/*
 * Click listener that starts the student's join request through the activity's joinClass on any
 * tap, without checking which view was tapped.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

final class StudentJoinClassClickListener implements View.OnClickListener {
	final StudentJoinClassActivity activity;

	StudentJoinClassClickListener(final StudentJoinClassActivity studentJoinClassActivity) {
		this.activity = studentJoinClassActivity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.joinClass();
	}
}
