/*
 * Treats a refreshed teacher list as page 0 and passes it to onTeachersLoaded. It then turns off
 * load-more and dismisses the progress dialog.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class TeacherListRefreshCallback implements ResultCallback {
	final WikiTeacherListActivity activity;
	TeacherListRefreshCallback(WikiTeacherListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResult(Object obj) {
		WikiTeacherListActivity.onTeachersLoaded(activity, 0, obj);
		activity.teacherListView.setPullLoadEnable(false);
		activity.progressDialog.dismiss();
	}
}
