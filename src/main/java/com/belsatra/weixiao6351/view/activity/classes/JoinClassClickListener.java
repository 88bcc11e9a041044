/*
 * Click listener that forwards any tap to the activity's submitJoin, without checking which view
 * was tapped.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

final class JoinClassClickListener implements View.OnClickListener {
	final JoinClassActivity activity;

	JoinClassClickListener(final JoinClassActivity joinClassActivity) {
		this.activity = joinClassActivity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.submitJoin();
	}
}
