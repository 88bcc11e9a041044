/*
 * Handles the menu shown when the current user long-presses their own comment: the index picked
 * matches the item array, 0 copies the text and 1 deletes by pid.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * 处理Reply菜单点击
 */
final class ReplyMenuListener2 implements DialogInterface.OnClickListener {

	final ReplyLongClickListener2 parent;

	ReplyMenuListener2(ReplyLongClickListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == 0) {
			BaseActivity.setClipboard(parent.reply.message);
			ToastUtils.showToast("已复制");
		} else if (which == 1) {
			// Passes the reply list and index so the deleted comment can be removed from its list
			// locally.
			ClassCircleAdapter.deleteReply(parent.adapter, parent.reply.pid, parent.replyList, parent.position);
		}
	}
}
