/*
 * Button listener for the delete-chat dialog opened by a long press in ClassGroupChatActivity. It
 * holds the chat chosen at that press.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;

final class GroupChatDeleteDialogListener implements DialogInterface.OnClickListener {

	final ClassGroupChatActivity activity;
	final GroupChatEntity entity;

	GroupChatDeleteDialogListener(ClassGroupChatActivity activity, GroupChatEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 12345 is the dialog's confirm button
		if (which == 12345) {
			GroupChatManager.getInstance().deleteChat(entity);
		}
		// The dialog is dismissed for every button, so any other button just closes it.
		dialog.dismiss();
	}
}
