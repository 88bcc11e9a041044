/*
 * Reacts to homework broadcasts for HomeworkContentActivity: a change shows the loading layout and
 * reloads the content, a deletion closes the screen, and other actions are ignored.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class HomeworkContentChangeReceiver extends BroadcastReceiver {

	final HomeworkContentActivity activity;

	HomeworkContentChangeReceiver(HomeworkContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// The constant sits on the left of equals, so a null action fails both checks instead of
		// throwing.
		if ("ACTION_HOMEWORK_CHANGED".equals(action)) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadData();
		} else if ("ACTION_HOMEWORK_DELETED".equals(action)) {
			activity.finish();
		}
	}
}
