/*
 * Click listener for one role row: it keeps that row's index into the activity's role arrays and
 * hands it to returnRole on every tap.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

final class SiftClassMembersClickListener implements View.OnClickListener {
	final SiftClassMembersActivity activity;
	final int index;

	SiftClassMembersClickListener(SiftClassMembersActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		activity.returnRole(index);
	}
}
