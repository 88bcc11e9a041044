/*
 * Dialog button handler for ImageLoadCallback's error dialog: it dismisses the dialog, then
 * finishes the activity hosting that callback's fragment.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	final ImageLoadCallback callback;

	FinishOnClickListener(ImageLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.host.getActivity().finish();
	}
	
}
