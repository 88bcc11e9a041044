/*
 * Reacts to a button in the delete-thread dialog. Only button code 12345 hides the dialog, shows
 * loading and sends a request for pendingTid with a ForumsDeleteCallback.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.content.DialogInterface;

final class ForumsDeleteDialogClickListener implements DialogInterface.OnClickListener {

	final MyForumsListActivity activity;

	ForumsDeleteDialogClickListener(MyForumsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 12345) {
			activity.deleteDialog.hide();
			activity.loadingDialog.show();
			activity.forumsController.loadForumsDetail(activity.pendingTid,
					new ForumsDeleteCallback(this));
		}
		// The dialog is dismissed for every button.
		dialog.dismiss();
	}

}
