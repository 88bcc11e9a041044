/*
 * Button listener for the exit dialog built by GroupChatExitClickListener. The confirm button
 * calls GroupChatSettingActivity.exitGroup with the listener's activity, and every button closes
 * the dialog.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.DialogInterface;

final class GroupChatExitDialogListener implements DialogInterface.OnClickListener {

	final GroupChatExitClickListener listener;

	GroupChatExitDialogListener(GroupChatExitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 12345 is the dialog's confirm button
		if (which == 12345) {
			GroupChatSettingActivity.exitGroup(listener.activity);
		}
		dialog.dismiss();
	}
}
