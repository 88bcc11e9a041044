/*
 * Starts creating a new homework from the list screen. It opens HomeworkEditActivity when
 * spaceFlag is set and TaskSendActivity otherwise, passing the class id and title either way.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

final class HomeworkListAddClickListener implements View.OnClickListener {

	final HomeworkListActivity activity;

	HomeworkListAddClickListener(HomeworkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Only the HomeworkEditActivity path also sends "space"; both paths use request code 0, so
		// the list screen gets a result back.
		if (activity.spaceFlag) {
			Intent intent = new Intent(activity, HomeworkEditActivity.class);
			intent.putExtra("cid", activity.classId);
			intent.putExtra("title", activity.listTitle);
			intent.putExtra("space", activity.spaceFlag);
			activity.startActivityForResult(intent, 0);
		} else {
			Intent intent = new Intent(activity, TaskSendActivity.class);
			intent.putExtra("cid", activity.classId);
			intent.putExtra("title", activity.listTitle);
			activity.startActivityForResult(intent, 0);
		}
	}

}
