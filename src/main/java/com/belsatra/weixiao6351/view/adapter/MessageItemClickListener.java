/*
 * Handles clicks on a message row's send-failed icon: getView creates one for each bind with that
 * row's message, and a click passes the message to GroupChatManager.retryMessage.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

final class MessageItemClickListener implements View.OnClickListener {
	final GroupMessageAdapter adapter;
	final GroupMessageEntity message;

	MessageItemClickListener(final GroupMessageAdapter adapter, final GroupMessageEntity message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		GroupChatManager.getInstance().retryMessage(message);
	}

}
