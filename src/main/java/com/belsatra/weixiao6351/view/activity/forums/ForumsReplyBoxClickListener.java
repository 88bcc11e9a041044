/*
 * Opens the reply box when tapped, except in the detail screen's subordinate mode, where taps are
 * ignored.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.view.View;

final class ForumsReplyBoxClickListener implements View.OnClickListener {

	private final ForumsDetailActivity activity;

	ForumsReplyBoxClickListener(ForumsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.subordinate) {
			activity.openReplyBox();
		}
	}
}
