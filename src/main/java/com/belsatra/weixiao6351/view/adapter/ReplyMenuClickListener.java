/*
 * Handles the menu shown when the current user taps their own comment: the index picked matches
 * the item array, 0 copies the comment text and 1 deletes the comment by its pid.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * 处理Reply菜单点击
 */
final class ReplyMenuClickListener implements DialogInterface.OnClickListener {

	final ReplyClickListener2 parent;

	ReplyMenuClickListener(ReplyClickListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == 0) {
			BaseActivity.setClipboard(parent.reply.message);
			ToastUtils.showToast("已复制");
		} else if (which == 1) {
			// The parent's reply list and index let the delete callback remove the right comment
			// locally.
			ClassCircleAdapter.deleteReply(parent.adapter, parent.reply.pid, parent.replyList, parent.position);
		}
	}
}
