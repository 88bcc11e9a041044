/*
 * Routes clicks on an event's detail screen: the join button either joins or quits the event, and
 * each tab switches the view and shows its cached data or starts a first-page load. Joining and
 * quitting share one JoinResultCallback, which dismisses the loading dialog shown here and flips
 * the joined flag. A tab counts as cached when its list or event entity on the activity is
 * non-null. An uncached list tab resets the same paging fields that the matching refresh listener
 * resets, then calls loadList from offset 0.
 */
package com.belsatra.weixiao6351.view.activity.event;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;

/**
 * Handles the join button and the four detail tabs, which are passed to switchTab as indices 0
 * (detail), 1 (member), 2 (photo) and 3 (comment).
 */
final class DetailTabClickListener implements View.OnClickListener {

	final EventDetailActivity activity;

    DetailTabClickListener(EventDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		int id = v.getId();
		// The activity's joined flag picks the request: not joined sends joinEvent, joined sends
		// quitEvent.
		if (id == R.id.btn_join) {
			boolean isJoin = false;
			if (!activity.joined) {// 判断是否报名
				isJoin = true;
			}
			// The dialog stays up until JoinResultCallback dismisses it, for success and failure
			// alike.
			activity.loadingDialog.show();
			if (isJoin) {
				// eventId is kept as a string, so Integer.parseInt throws NumberFormatException if
				// it is not a decimal integer.
				activity.eventController.joinEvent(Integer.parseInt(activity.eventId), new JoinResultCallback(activity));
			} else {
				activity.eventController.quitEvent(Integer.parseInt(activity.eventId), new JoinResultCallback(activity));
			}
		} else if (id == R.id.ll_detil) {
			EventDetailActivity.switchTab(activity, 0);
			// eventEntity is set only by a successful EventDetailLoadCallback; while it is null
			// the web view is hidden and this branch starts no load.
			if (activity.eventEntity != null) {
				activity.loadingLayout.setVisibility(View.GONE);
				EventDetailActivity.enableTabs(activity, true);
			} else {
				activity.detailWebView.setVisibility(View.GONE);
			}

		} else if (id == R.id.ll_member) {
			UsageReporter.getInstance();
			UsageReporter.report(4006);
			EventDetailActivity.switchTab(activity, 1);
			// A non-null memberList means an earlier load finished, so the list is shown as it is
			// without a new request.
			if (activity.memberList != null) {
				activity.loadingLayout.setVisibility(View.GONE);
				EventDetailActivity.enableTabs(activity, true);
			} else {
				activity.memberListView.setVisibility(View.GONE);
				activity.listType = "member";
				activity.memberCount = 0; // 每次重新加载数据，置为0以便正常请求服务器
				EventDetailActivity.resetMemberPage(activity);
				activity.pageIndex = 0;
				// The list view stays hidden until MemberLoadCallback makes it visible again.
				EventDetailActivity.loadList(activity, activity.memberCount);
			}
		} else if (id == R.id.ll_photo) {
			UsageReporter.getInstance();
			UsageReporter.report(4007);
			EventDetailActivity.switchTab(activity, 2);
			if (activity.photoList != null) {
				activity.loadingLayout.setVisibility(View.GONE);
				EventDetailActivity.enableTabs(activity, true);
			} else {
				activity.photoListView.setVisibility(View.GONE);
				activity.listType = "pic";
				activity.photoCount = 0; // 每次重新加载数据，置为0以便正常请求服务器
				EventDetailActivity.resetPhotoPage(activity);
				activity.pageIndex = 0;
				// As with members, loadList reads listType, so "pic" must be set before the call.
				EventDetailActivity.loadList(activity, activity.photoCount);
			}
		} else if (id == R.id.ll_comment) {
			UsageReporter.getInstance();
			UsageReporter.report(4008);
			EventDetailActivity.switchTab(activity, 3);
			if (activity.commentList != null) {
				activity.loadingLayout.setVisibility(View.GONE);
				EventDetailActivity.enableTabs(activity, true);
			} else {
				activity.commentListView.setVisibility(View.GONE);
				activity.listType = "comment";
				activity.commentCount = 0; // 每次重新加载数据，置为0以便正常请求服务器
				EventDetailActivity.resetCommentPage(activity);
				activity.pageIndex = 0;
				EventDetailActivity.loadList(activity, activity.commentCount);
			}
		}
	}

}
