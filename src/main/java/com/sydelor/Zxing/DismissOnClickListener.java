/*
 * Only dismisses the camera-error dialog when its button is pressed; the camera and scan state are
 * left as they are.
 */
package com.sydelor.Zxing;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
	final CameraErrorReceiver receiver;
	
	DismissOnClickListener(CameraErrorReceiver receiver) {
		this.receiver = receiver;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
