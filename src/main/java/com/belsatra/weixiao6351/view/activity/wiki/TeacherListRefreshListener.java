/*
 * Pull-to-refresh handler for the teacher list: a refresh calls loadTeachers(0), and load-more
 * passes the number of teachers already held.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class TeacherListRefreshListener implements PullToRefreshListener {
	final WikiTeacherListActivity activity;

	TeacherListRefreshListener(WikiTeacherListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadTeachers(0);
	}

	@Override
	public final void onLoadMore() {
		// With no list or no entries yet, load-more falls back to 0; holding 30 teachers calls
		// loadTeachers(30).
		if (activity.teacherListEntity != null && activity.teacherListEntity.list != null)
			activity.loadTeachers(activity.teacherListEntity.list.size());
		else
			activity.loadTeachers(0);
	}
}
