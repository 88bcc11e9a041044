/*
 * Fetches the next older page off the main thread. The offset is the count of loaded messages
 * without a formatted time, or 0 when none are loaded. It signals MessageHandler 500 ms later to
 * prepend the page.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;

final class LoadMoreThread extends Thread {
	private final GroupMsgActivity activity;

	LoadMoreThread(GroupMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadOffset = activity.messages == null ? 0 : GroupMsgActivity.countMessagesWithoutTime(activity.messages);
		activity.newMessages = GroupChatManager.getInstance().loadMessages(activity.groupChat.gid, activity.loadOffset,
				activity.pageSize);

		activity.handler.sendEmptyMessageDelayed(R.id.msg_message_load_more_msg_list, 500);
	}
}
