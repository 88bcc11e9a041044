/*
 * Dialog button handler for a group-chat delete prompt. It carries the chat picked by the
 * long-pressed row and passes it to GroupChatManager.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;

/**
 * Deletes the chat bound at construction, but only from the confirm button.
 */
final class DeleteGroupListener implements DialogInterface.OnClickListener {
	final ExploreFragment fragment;
	final GroupChatEntity entity;

	DeleteGroupListener(ExploreFragment fragment, GroupChatEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 12345 is the dialog's confirm button
		if (which == 12345) {
			GroupChatManager.getInstance().deleteChat(entity);
		}
		// The dialog is closed for every button, whether or not anything was deleted, so
		// cancelling needs no handler of its own.
		dialog.dismiss();
	}
}
