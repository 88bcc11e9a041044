/*
 * Handles the delete-reply confirmation. The dialog is dismissed for every button, and only button
 * code 12345 asks the detail activity to delete this reply's pid.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;

final class ForumsReplyDeleteDialogClickListener implements DialogInterface.OnClickListener {

	private final ForumsReplyItemClickListener parent;
	private final ForumsReplyEntity reply;

	ForumsReplyDeleteDialogClickListener(ForumsReplyItemClickListener parent, ForumsReplyEntity reply) {
		this.parent = parent;
		this.reply = reply;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == 12345) {
			parent.activity.deleteReply(reply.pid);
		}
	}
}
