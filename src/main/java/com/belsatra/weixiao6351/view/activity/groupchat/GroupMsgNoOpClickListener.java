/*
 * Click listener for GroupMsgActivity whose only effect is to take the click.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

final class GroupMsgNoOpClickListener implements View.OnClickListener {

	final GroupMsgActivity activity;

	GroupMsgNoOpClickListener(GroupMsgActivity activity) {
		this.activity = activity;
	}

	/**
	 * Clicks are received and ignored, so taps on the voice overlay do not reach the list.
	 */
	@Override
	public void onClick(View v) {}
}
