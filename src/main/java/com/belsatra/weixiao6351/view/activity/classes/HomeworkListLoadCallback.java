/*
 * Receives a page of homeworks for HomeworkListActivity. It hides loading and re-enables the tabs.
 * It then passes the TaskEntity to showHomeworks with the mine or all list, adapter and view,
 * picked by the activity's current tab, and stops that view's loading. On a null result it toasts
 * an error and stops loading.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.TaskEntity;

final class HomeworkListLoadCallback implements ResultCallback {

	final HomeworkListActivity activity;
	/**
	 * Tab the request was made for. The list is picked by the activity's current tab, while this
	 * value goes to showHomeworks and decides the red-dot update.
	 */
	final int tabIndex;

	HomeworkListLoadCallback(HomeworkListActivity activity, int tabIndex) {
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public final void onResult(Object result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.setTabsEnabled(true);
		if (result != null) {
			TaskEntity task = (TaskEntity) result;
			if (activity.tabIndex == 0) {
				HomeworkListActivity.showHomeworks(activity, tabIndex, task, activity.mineList, activity.mineAdapter, activity.mineListView);
				HomeworkListActivity.stopLoading(activity.mineListView);
			} else if (activity.tabIndex == 1) {
				HomeworkListActivity.showHomeworks(activity, tabIndex, task, activity.allList, activity.allAdapter, activity.allListView);
				HomeworkListActivity.stopLoading(activity.allListView);
			}
			// Only mine-tab results update RedDotManager, with the module, the class and the
			// task's last value.
			if (tabIndex == 0 && task != null) {
				RedDotManager.getInstance().updateClass(activity.moduleId, activity.classId, task.last);
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
			if (activity.tabIndex == 0) {
				HomeworkListActivity.stopLoading(activity.mineListView);
			} else if (activity.tabIndex == 1) {
				HomeworkListActivity.stopLoading(activity.allListView);
			}
		}
	}
}
