/*
 * Starts loading older messages when scrolling settles with the header visible, the finger lifted
 * and no load running. It also tracks whether the list is at its bottom.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.widget.AbsListView;

final class MessageScrollListener implements AbsListView.OnScrollListener {
	private final GroupMsgActivity activity;

	MessageScrollListener(GroupMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (activity.loadState.equals("STATE_DEFAULT") && activity.touchState.equals("TOUCH_STATE_UP")
				&& activity.listView.getFirstVisiblePosition() == 0) {
			// Child 1 is the first message row below the header. Its top is restored after the
			// older page is prepended.
			activity.scrollOffset = activity.listView.getChildAt(1).getTop();
			activity.loadState = "STATE_LOADING";
			new LoadMoreThread(activity).start();
		}
		activity.isAtBottom = activity.listView.getLastVisiblePosition() == activity.messageAdapter.getCount();
	}
}
