/*
 * Applies a page of the user's threads to MyForumsListActivity once the controller answers. It
 * always ends both the refresh and load-more states and stamps the refresh time. A start of zero
 * replaces the list and adapter, and any other start appends to the current list. A null result
 * only shows a network error toast and leaves the list as it was.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;
import com.belsatra.weixiao6351.view.adapter.MyForumsAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

final class ForumsListLoadCallback implements ResultCallback {

	private final MyForumsListActivity activity;
	/**
	 * Holds the offset the request started from, as passed to loadForums; zero means a fresh load.
	 */
	private final int page;

	ForumsListLoadCallback(MyForumsListActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onResult(Object result) {
		activity.loadingView.setVisibility(View.GONE);
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();

		// Uses the device's current time in month-day hour:minute form.
		SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
		Date curDate = new Date();
		activity.listView.setRefreshTime(df.format(curDate));
		if (result != null) {
			ForumsEntity forumsEntity = (ForumsEntity) result;
			if (page == 0) {
				activity.forumsList = forumsEntity.list;
				activity.adapter = new MyForumsAdapter(activity.forumsList, activity.context, activity.isOthersView);
				activity.listView.setAdapter(activity.adapter);
				if (activity.forumsList == null || activity.forumsList.size() == 0) {
					activity.showTipsView(false, true, activity.getString(R.string.tips_class_thread));
				} else {
					activity.hideTipsView();
				}
			} else {
				ArrayList<ForumsListEntity> tmpList = forumsEntity.list;
				// When no list or adapter exists yet, for example after a failed first load, the
				// new page becomes the whole list.
				if (activity.forumsList != null && activity.adapter != null) {
					if (tmpList != null) {
						activity.forumsList.addAll(tmpList);
					}
					activity.adapter.setForums(activity.forumsList);
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.forumsList = tmpList;
					activity.adapter = new MyForumsAdapter(activity.forumsList, activity.context, activity.isOthersView);
					activity.listView.setAdapter(activity.adapter);
				}

				if (tmpList == null || tmpList.size() == 0) {
					ToastUtils.showToast(activity.getString(R.string.add_list_empty));
				}
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		// Runs on every path, including failure, so the footer matches whatever list is now held.
		activity.listView.setFooterVisibility(activity.forumsList);
	}
}
