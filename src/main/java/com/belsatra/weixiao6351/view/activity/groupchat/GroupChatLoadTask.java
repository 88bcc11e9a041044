/*
 * Loads the class's chat list into activity.members, then sends an empty message to the activity's
 * handler so the screen can show the new list.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;

final class GroupChatLoadTask implements Runnable {

	final ClassGroupChatActivity activity;

	GroupChatLoadTask(ClassGroupChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.members = GroupChatManager.getInstance()
				.getChatList(activity.classId);
		activity.handler.sendEmptyMessage(0);
	}
}
