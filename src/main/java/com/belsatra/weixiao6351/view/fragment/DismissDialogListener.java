/*
 * Dialog button listener that only dismisses the dialog, whatever button was pressed, and leaves
 * the MyClassDetailView untouched.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	final MyClassDetailView	fragment;

	DismissDialogListener(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
