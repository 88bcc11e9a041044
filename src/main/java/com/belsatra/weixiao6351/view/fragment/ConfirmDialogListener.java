/*
 * Answers the quit-class confirm dialog: only a which value of 12345 sends the quit request, and
 * the dialog is dismissed for every button.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.DialogInterface;

/**
 *
 * 确认对话框监听器
 *
 */
final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	final MyClassDetailView	fragment;

	ConfirmDialogListener(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 12345) {
			MyClassDetailView.requestQuitClass(fragment);
		}
		dialog.dismiss();
	}

}
