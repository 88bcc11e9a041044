/*
 * After normal message handling, dismisses GroupChatSettingActivity's dialog if one is set. Any
 * message posted to this handler triggers this.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.os.Handler;
import android.os.Message;

final class GroupChatSettingHandler extends Handler {

	final GroupChatSettingActivity activity;

	GroupChatSettingHandler(GroupChatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}
}
