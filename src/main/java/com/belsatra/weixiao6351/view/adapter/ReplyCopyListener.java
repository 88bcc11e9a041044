/*
 * Handles the single copy item shown when someone else's comment is long-pressed: it dismisses the
 * menu, copies the comment text and toasts a confirmation.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * 处理Reply菜单点击
 */
final class ReplyCopyListener implements DialogInterface.OnClickListener {

	final ReplyLongClickListener2 parent;

	ReplyCopyListener(ReplyLongClickListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BaseActivity.setClipboard(parent.reply.message);
		ToastUtils.showToast("已复制");
	}
}
