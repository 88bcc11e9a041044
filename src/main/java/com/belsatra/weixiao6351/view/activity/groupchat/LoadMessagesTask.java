/*
 * Loads the first page of the chat's messages (offset 0, pageSize entries) off the main thread. It
 * stores the page in newMessages and signals MessageHandler to display it.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;

final class LoadMessagesTask implements Runnable {
	private final GroupMsgActivity activity;

	LoadMessagesTask(GroupMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.newMessages = GroupChatManager.getInstance().loadMessages(activity.groupChat.gid, 0L, activity.pageSize);
		activity.handler.sendEmptyMessage(R.id.msg_message_load_msg_list);
	}
}
