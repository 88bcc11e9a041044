/*
 * Button handler for the error dialog ImageDetailHandler shows: it dismisses the dialog, then
 * finishes the activity hosting the detail fragment.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.content.DialogInterface;

class ImageDetailDialogClickListener implements DialogInterface.OnClickListener{
	final ImageDetailHandler handler;

	ImageDetailDialogClickListener(ImageDetailHandler host) {
		this.handler = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.detailFragment.getActivity().finish();
	}
}
