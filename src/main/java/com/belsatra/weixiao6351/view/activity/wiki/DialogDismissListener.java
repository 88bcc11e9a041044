/*
 * Dialog button handler whose click only dismisses the dialog it belongs to, whatever button index
 * is passed in.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final WikiTeacherListActivity activity;

	DialogDismissListener(WikiTeacherListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
