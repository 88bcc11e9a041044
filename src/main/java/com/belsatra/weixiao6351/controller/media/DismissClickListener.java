/*
 * Dialog button handler that only dismisses the dialog it belongs to. The stored PttHandler is
 * kept but never used here.
 */
package com.belsatra.weixiao6351.controller.media;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final PttHandler handler;

	DismissClickListener(PttHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
