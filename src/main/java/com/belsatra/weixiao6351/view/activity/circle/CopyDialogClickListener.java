/*
 * Handles the only entry, "复制", of the long-press dialog: it dismisses the dialog, copies the
 * detail item's message to the clipboard through BaseActivity and shows a toast. which is ignored
 * because there is just one entry.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class CopyDialogClickListener implements DialogInterface.OnClickListener {

	final CopyLongClickListener listener;

	CopyDialogClickListener(CopyLongClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BaseActivity.setClipboard(listener.activity.item.message);
		ToastUtils.showToast("已复制");
	}
}
