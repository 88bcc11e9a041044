/*
 * Closes the dialog on any button press; the stored activity is never read here.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.DialogInterface;

final class CodeBindDialogListener implements DialogInterface.OnClickListener {
	final CodeBindActivity activity;
	CodeBindDialogListener(CodeBindActivity myActivity){
		this.activity = myActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
