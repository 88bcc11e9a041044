/*
 * Handles the mark-correct confirmation dialog. The dialog is always dismissed, and only when
 * which equals 12345 does it report usage and update the homework state.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.analytics.UsageReporter;

final class HomeworkFinishDialogListener implements DialogInterface.OnClickListener {

	final HomeworkContentClickListener listener;

	HomeworkFinishDialogListener(HomeworkContentClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dismissed before the check, so every button closes the dialog.
		dialog.dismiss();
		if (which == 12345) {
			UsageReporter.getInstance();
			UsageReporter.report(25009);
			HomeworkContentActivity.updateHomeworkState(listener.activity);
		}
	}
}
