package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class TeacherListCallback implements ResultCallback {
	final WikiTeacherListActivity activity;
	final int page;
	TeacherListCallback(WikiTeacherListActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}
	@Override
	public final void onResult(Object obj) {
		// Passes the page and the raw result, null included, to onTeachersLoaded.
		WikiTeacherListActivity.onTeachersLoaded(activity, page, obj);
	}
}
