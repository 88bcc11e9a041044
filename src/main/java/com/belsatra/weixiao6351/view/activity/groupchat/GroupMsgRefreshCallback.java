/*
 * Ignores what the refresh returns, success or failure, and always schedules the activity's
 * delayed handler message.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class GroupMsgRefreshCallback implements ResultCallback {

	final GroupMsgActivity activity;

	GroupMsgRefreshCallback(GroupMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Posts what 0 after 100 ms, which MessageHandler treats as scroll-to-bottom.
		activity.handler.sendEmptyMessageDelayed(0, 100);
	}
}
