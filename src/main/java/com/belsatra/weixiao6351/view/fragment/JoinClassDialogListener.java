/*
 * Answers the join dialog: it dismisses first in every case, and only a which value of 12345 opens
 * StudentJoinClassActivity for this class id.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.belsatra.weixiao6351.view.activity.classes.StudentJoinClassActivity;

/**
 *
 * 加入班级对话框点击监听器
 *
 */
final class JoinClassDialogListener implements DialogInterface.OnClickListener {

	final MyClassDetailView	fragment;

	JoinClassDialogListener(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == 12345) {
			// Started without a request code, so nothing from that screen comes back to this
			// fragment.
			Intent intent = new Intent(fragment.activity, StudentJoinClassActivity.class);
			intent.putExtra("cid", fragment.classId);
			fragment.activity.startActivity(intent);
		}
	}

}
