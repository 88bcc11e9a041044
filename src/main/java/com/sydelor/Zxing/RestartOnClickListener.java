/*
 * Closes the error dialog and restarts scanning by calling the activity's onPause and then
 * onResume, which quits the handler and reopens the camera.
 */
package com.sydelor.Zxing;

import android.content.DialogInterface;

final class RestartOnClickListener implements DialogInterface.OnClickListener {
	final CaptureActivity activity;
	RestartOnClickListener(CaptureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.onPause();
		activity.onResume();
	}
}
