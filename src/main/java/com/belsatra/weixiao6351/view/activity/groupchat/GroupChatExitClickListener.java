/*
 * Opens a confirmation dialog before leaving a group, worded by the user's role.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class GroupChatExitClickListener implements View.OnClickListener {

	final GroupChatSettingActivity activity;

	GroupChatExitClickListener(GroupChatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String content;
		String title;
		// An owner is warned that leaving also dissolves the group, and the action is titled
		// "dissolve". Other members are told they will stop receiving the group's messages, and
		// the action is titled "exit".
		if (activity.isGroupOwner()) {
			content = "由于您是群主，退出后当前群聊将同时被解散，请慎重操作";
			title = "解散";
		} else {
			content = "退出后，将不再接收此群聊消息";
			title = "退出";
		}
		CustomDialogs.createCommonDialog(activity, content, title,
				"取消", new GroupChatExitDialogListener(this)).show();
	}
}
