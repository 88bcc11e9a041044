/*
 * Opens the screen for posting a new thread from the thread list, using startActivityForResult
 * with request code 0 so a result comes back to the list.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.content.Intent;
import android.view.View;

final class ForumsSendClickListener implements View.OnClickListener {

	private final ForumsListActivity activity;

	ForumsSendClickListener(ForumsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ForumsSendActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
