/*
 * Click listener that opens the settings screen for this chat's group and class, passing both ids.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.Intent;
import android.view.View;

/**
 * Title-bar member button: opens the group's settings. A RESULT_OK from there (the user left the
 * group) closes the chat as well, through request code 1292.
 */
final class OpenGroupSettingClickListener implements View.OnClickListener {

	final GroupMsgActivity activity;

	OpenGroupSettingClickListener(GroupMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, GroupChatSettingActivity.class);
		intent.putExtra("gid", activity.groupChat.gid);
		intent.putExtra("cid", activity.groupChat.cid);
		// 1292 must stay equal to the request code the chat screen checks when the result comes
		// back.
		activity.startActivityForResult(intent, 1292);
	}
}
