/*
 * Handles the delete confirmation dialog. When which equals 12345 it shows the loading dialog and
 * sends the request with the class id and extraText; it always dismisses the dialog.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;

final class HomeworkListDeleteDialogListener implements DialogInterface.OnClickListener {

	final HomeworkListActivity activity;

	HomeworkListDeleteDialogListener(HomeworkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 12345) {
			activity.loadingDialog.show();
			// extraText holds the tid that HomeworkListReceiver stored from the delete broadcast.
			activity.homeworkController.loadForumsByCode("" + activity.classId, activity.extraText, new HomeworkDeleteCallback(this));
		}
		dialog.dismiss();
	}
}
