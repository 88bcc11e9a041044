/*
 * Handles a press in the block confirm dialog: the dialog is always dismissed, and only the
 * checked button value asks the adapter to delete the post by its id.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

/**
 * 屏蔽确认对话框监听
 */
final class BlockConfirmListener implements DialogInterface.OnClickListener {

	final BlockClickListener parent;

	BlockConfirmListener(BlockClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == 12345) {
			// The id is passed as a decimal string, so id 42 becomes "42".
			ClassCircleAdapter.deleteCircle(parent.adapter, parent.item.id + "", parent.position);
		}
	}
}
