/*
 * Back click handler that hides the keyboard and finishes the activity. If the activity was opened
 * from a notification and MainTabActivity is not showing, it also opens the main tab.
 */
package com.belsatra.weixiao6351.view.activity;

import android.view.View;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

final class NotificationBackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	NotificationBackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BaseActivity.hideSoftKeyBoard(activity);
		activity.finish();
		// finish() only schedules the close, so this activity can still be used to start the main
		// tab.
		if (activity.isFromNotification  && !MainTabActivity.isShowing) {
			AppNavigator.openMainTab(activity, true);
		}
	}

}
