/*
 * Handles the single copy item of a post's long-press menu: it dismisses the menu, copies the
 * message of the post at the parent's index and toasts a confirmation.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * 处理正文复制菜单点击
 */
final class ContentCopyListener implements DialogInterface.OnClickListener {

	final ContentLongClickListener parent;

	ContentCopyListener(ContentLongClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BaseActivity.setClipboard(parent.adapter.circle.list.get(parent.position).message);
		ToastUtils.showToast("已复制");
	}
}
