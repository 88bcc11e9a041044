/*
 * Applies message pages on the main thread after worker threads store them in newMessages. The
 * first page replaces the list, a load-more page is prepended, and any other message scrolls to
 * the bottom.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class MessageHandler extends Handler {
	private final GroupMsgActivity activity;

	MessageHandler(GroupMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case R.id.msg_message_load_msg_list:

			// Reaching STATE_DEFAULT lets the scroll listener start load-more.
			activity.loadState = "STATE_DEFAULT";
			activity.messages = activity.newMessages;
			activity.messageAdapter.setMessages(activity.messages);
			activity.listView.setSelection(activity.messageAdapter.getCount());
			activity.loadingLayout.setVisibility(View.GONE);
			if (activity.newMessages.size() < activity.pageSize) {
				activity.loadMoreLayout.setVisibility(View.GONE);
			}

			break;
		case R.id.msg_message_load_more_msg_list:
			if (activity.newMessages == null || activity.newMessages.size() == 0) {
				// An empty page means there are no older messages. STATE_TOP stops the scroll
				// listener from loading again.
				activity.loadState = "STATE_TOP";
				activity.loadMoreLayout.setVisibility(View.GONE);
			} else {
				int resultSize = activity.newMessages.size();
				if (resultSize < activity.pageSize) {
					activity.loadMoreLayout.setVisibility(View.GONE);
				}
				activity.loadState = "STATE_DEFAULT";
				activity.newMessages.addAll(activity.messages);
				activity.messages = activity.newMessages;
				activity.messageAdapter.setMessages(activity.messages);
				// With 20 older messages, position 21 is the row that was first before, because
				// the header is at 0. It returns to the pixel offset saved when scrolling started.
				activity.listView.setSelectionFromTop(resultSize + 1, activity.scrollOffset);
			}

			break;
		default:
			activity.listView.setSelection(activity.messageAdapter.getCount());
			activity.isAtBottom = true;
			break;
		}
	}
}
