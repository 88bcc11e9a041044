/*
 * Button handler for the playback error dialog. It dismisses the dialog, then finishes the
 * activity reached through the error listener that built it.
 */
package com.belsatra.weixiao6351.view.activity.monitor;

import android.content.DialogInterface;

final class VideoErrorDialogClickListener implements DialogInterface.OnClickListener {
	final VideoErrorListener errorListener;

	VideoErrorDialogClickListener(VideoErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		errorListener.activity.finish();
	}
}
