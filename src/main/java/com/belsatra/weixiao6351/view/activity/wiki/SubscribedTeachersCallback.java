package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class SubscribedTeachersCallback implements ResultCallback {
	final WikiMySubscribedTeachersActivity activity;
	final int page;

	SubscribedTeachersCallback(WikiMySubscribedTeachersActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public final void onResult(Object obj) {
		// The raw result, null or error entity included, goes to onTeacherListLoaded along with the
		// page.
		WikiMySubscribedTeachersActivity.onTeacherListLoaded(activity, page, obj);
	}
}
