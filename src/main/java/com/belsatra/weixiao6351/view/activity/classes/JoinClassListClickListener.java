/*
 * Click listener whose only effect is to ask the activity to show its popup; the tapped view is
 * not checked.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

final class JoinClassListClickListener implements View.OnClickListener {
	final JoinClassListActivity activity;

	JoinClassListClickListener(final JoinClassListActivity joinClassListActivity) {
		this.activity = joinClassListActivity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.showPopup();
	}
}
