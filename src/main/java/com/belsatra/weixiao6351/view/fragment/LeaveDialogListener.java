/*
 * Any button of the leave dialog broadcasts the class change and dismisses the dialog; outside
 * creating mode it also finishes the activity with RESULT_OK.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;

/**
 *
 * 退班对话框点击监听器
 *
 */
final class LeaveDialogListener implements DialogInterface.OnClickListener {

	final MyClassDetailView	fragment;

	LeaveDialogListener(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The broadcast goes out before any finish, so listeners learn of the change even when
		// creating mode keeps the activity open.
		MyClassDetailView.sendClassChangedBroadcast(fragment);
		dialog.dismiss();
		if (!fragment.isCreating) {
			fragment.activity.setResult(Activity.RESULT_OK);
			fragment.activity.finish();
		}
	}

}
