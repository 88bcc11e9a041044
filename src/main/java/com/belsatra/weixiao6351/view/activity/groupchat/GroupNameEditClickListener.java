/*
 * Opens EditGroupNameActivity for a result, passing the group id and the current name.
 * EditGroupNameCallback sets RESULT_OK there after a successful rename.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.Intent;
import android.view.View;

final class GroupNameEditClickListener implements View.OnClickListener {

	final GroupChatSettingActivity activity;

	GroupNameEditClickListener(GroupChatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, EditGroupNameActivity.class);
		intent.putExtra("gid", activity.groupId);
		intent.putExtra("name", activity.groupProfile.name);
		activity.startActivityForResult(intent, 0);
	}
}
