/*
 * Handles the server's answer to deleting one forum reply. It dismisses the progress dialog and
 * shows the server's message. On success it lowers the post's reply count and removes the reply
 * with replyId from the adapter.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ClassForumDeleteCallback implements ResultCallback {
	final ClassForumDetailActivity activity;
	final Dialog dialog;
	/**
	 * Id of the reply being deleted; the adapter removes the row by this id, not by list position.
	 */
	final long replyId;

	ClassForumDeleteCallback(ClassForumDetailActivity activity, Dialog dialog, long replyId){
		this.activity = activity;
		this.dialog = dialog;
		this.replyId = replyId;
	}

	@Override
	public final void onResult(Object object) {
		dialog.dismiss();
		if (object instanceof ResultEntity) {
			ResultEntity result = (ResultEntity) object;
			ToastUtils.showToast(result.getMessage());
			if (result.isResult()) {
				// The count changes only on success, so a refused delete leaves both the count and
				// the list untouched.
				activity.topEntity.count--;
				activity.replyAdapter.removeReply(replyId);
			} else {
				ToastUtils.showToast(result.getMessage());
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
