/*
 * Dispatches taps on the homework content screen. Both upload buttons open EditPhotosActivity for
 * the current thread and class, each reporting its own code. The mark-correct button opens a
 * confirmation dialog, and that dialog's listener updates the homework state.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class HomeworkContentClickListener implements View.OnClickListener {

	final HomeworkContentActivity activity;

	HomeworkContentClickListener(HomeworkContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		// The two upload branches differ only in the reported code; both send threadId as "tid"
		// and classId as "cid".
		if (id == R.id.tv_first_upload) {
			UsageReporter.getInstance();
			UsageReporter.report(25007);
			Intent intent = new Intent(activity, EditPhotosActivity.class);
			intent.putExtra("tid", activity.threadId);
			intent.putExtra("cid", activity.classId);
			activity.startActivity(intent);
		} else if (id == R.id.tv_second_upload) {
			UsageReporter.getInstance();
			UsageReporter.report(25008);
			Intent intent = new Intent(activity, EditPhotosActivity.class);
			intent.putExtra("tid", activity.threadId);
			intent.putExtra("cid", activity.classId);
			activity.startActivity(intent);
		} else if (id == R.id.tv_set_right) {
			// The dialog listener is given this click listener, not the activity, and reaches the
			// activity through its activity field.
			Dialog dialog = CustomDialogs.createCommonDialog(activity, "同学,你确定全部答对了么？", "确定", "再想想", new HomeworkFinishDialogListener(this));
			dialog.show();
		}
	}
}
