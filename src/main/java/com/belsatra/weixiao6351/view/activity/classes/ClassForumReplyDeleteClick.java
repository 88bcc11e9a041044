/*
 * Handles the delete-reply dialog: every button dismisses it, and only which == 12345 goes on to
 * call loadClassByKey with the reply's pid.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;

final class ClassForumReplyDeleteClick implements DialogInterface.OnClickListener {
	final ClassForumReplyItemClick parentClick;
	final ForumsReplyEntity reply;

	ClassForumReplyDeleteClick(ClassForumReplyItemClick parentClick, ForumsReplyEntity reply){
		this.parentClick = parentClick;
		this.reply = reply;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Other button values only close the dialog.
		if (which == 12345) {
			ClassForumDetailActivity.loadClassByKey(parentClick.activity, reply.pid);
		}
	}
}
