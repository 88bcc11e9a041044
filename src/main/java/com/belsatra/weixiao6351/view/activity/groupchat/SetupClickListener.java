/*
 * Opens the contact picker for this class with only "cid" set. With no "gid", the picker reads 0
 * and uses the group-chat creation title.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.Intent;
import android.view.View;

final class SetupClickListener implements View.OnClickListener {
	private final ClassGroupChatActivity activity;

	SetupClickListener(ClassGroupChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, SetupGroupActivity.class);
		intent.putExtra("cid", activity.classId);
		activity.startActivity(intent);
	}
}
