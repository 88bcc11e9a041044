/*
 * Flips the group's alert setting on click and sends it to the server. The local update is left to
 * GroupChatAlertCallback.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;

final class GroupChatAlertToggleListener implements View.OnClickListener {

	final GroupChatSettingActivity activity;

	GroupChatAlertToggleListener(GroupChatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A value of 0 becomes 1, and any other value becomes 0; for example, 2 becomes 0.
		int alert = (activity.profile.profile.alert == 0) ? 1 : 0;
		GroupChatManager.getInstance().setAlertRemote(activity.groupId, alert,
				new GroupChatAlertCallback(this, alert));
	}
}
