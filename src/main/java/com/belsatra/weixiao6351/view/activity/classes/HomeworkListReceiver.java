/*
 * Routes broadcasts to HomeworkListActivity. A reply refresh or a homework deletion reloads from
 * offset 0 behind the loading layout. A change also clears the current tab's list first. A delete
 * request stores its target and opens the delete dialog.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

final class HomeworkListReceiver extends BroadcastReceiver {

	final HomeworkListActivity activity;

	HomeworkListReceiver(HomeworkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.d("refresh", "action :" + action);
		if (HomeworkListActivity.refreshReplyAction.equals(action)) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadHomeworks(0);
		} else if ("ACTION_HOMEWORK_CHANGED".equals(action)) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			if (activity.tabIndex == 0) {
				// With the list nulled, a later tap on this tab also reloads it.
				activity.mineList = null;
			} else if (activity.tabIndex == 1) {
				activity.allList = null;
			}
			activity.loadHomeworks(0);
		} else if ("ACTION_DELETE_HOMEWORK".equals(action)) {
			// tid and index are kept for HomeworkListDeleteDialogListener and
			// HomeworkDeleteCallback. A missing tid becomes "0" and a missing index becomes 0.
			activity.extraText = "" + intent.getLongExtra("tid", 0L);
			activity.pageCount = intent.getIntExtra("index", 0);
			activity.deleteDialog.show();
		} else if ("ACTION_HOMEWORK_DELETED".equals(action)) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadHomeworks(0);
		}
	}
}
