/*
 * Updates the open group chat from two local broadcasts. A chat change refreshes the title and
 * alert icon, and a new message is appended and may auto-scroll. Entities whose gid differs from
 * the shown chat are ignored.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

final class MessageReceiver extends BroadcastReceiver {
	private final GroupMsgActivity activity;

	MessageReceiver(GroupMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if ("ACTION_GROUP_CHAT_CHANGED".equals(action)) {
				GroupChatEntity chat = (GroupChatEntity) intent.getSerializableExtra("entity");
				if (chat != null && chat.gid == activity.groupChat.gid) {
					if (chat.needChangeTitle) {
						String title = chat.name;
						if (chat.member > 0) {
							// A chat named A with 5 members shows as A(5). A count of 0 or less
							// leaves the plain name.
							title += "(" + chat.member + ")";
						}

						activity.updateTitleText(title);
					}
					// The alert icon is refreshed even when the title is not.
					GroupMsgActivity.applyAlertIcon(activity, chat.alert);
				}
			} else if ("ACTION_GROUP_MESSAGE_CHANGED".equals(action)) {
				GroupMessageEntity message = (GroupMessageEntity) intent.getSerializableExtra("entity");
				if (activity.messageAdapter != null && message != null && activity.groupChat.gid == message.gid) {
					activity.messages = activity.messageAdapter.addMessage(message);
					if (activity.isAtBottom) {
						activity.listView.setSelection(activity.messageAdapter.getCount());
					}

					// These message types also call loadMessages, which refetches group info.
					if (message.type == 12 || message.type == 13 || message.type == 14) {
						activity.loadMessages();
					}
				}
			}
		}
	}
}
