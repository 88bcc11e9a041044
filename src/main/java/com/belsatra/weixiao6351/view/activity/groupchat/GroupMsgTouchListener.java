/*
 * Touch listener for the chat list that shares state with GroupMsgActivity through touchState,
 * loadState, scrollOffset and its views. It records the touch phase, and on release it may start
 * paging by setting loadState and calling startLoadMore. Another pull can only start once
 * loadState is back to STATE_DEFAULT.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.MotionEvent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class GroupMsgTouchListener implements View.OnTouchListener {

	final GroupMsgActivity activity;

	GroupMsgTouchListener(GroupMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Down or move hides the keyboard and collapses the input panel. Up at the top of a
		// non-empty list starts one older-page load, and loadState keeps a second one from
		// starting.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			activity.touchState = "TOUCH_STATE_DOWN";
			BaseActivity.hideSoftKeyBoard(activity);
			activity.sendMessageView.collapsePanels();
			break;
		case MotionEvent.ACTION_UP:
			activity.touchState = "TOUCH_STATE_UP";
			// During any other loadState a release is ignored.
			if (activity.loadState.equals("STATE_DEFAULT")) {
				// With an empty adapter there is no row to measure, so no older page is requested.
				if (activity.listView.getFirstVisiblePosition() == 0 && activity.messageAdapter.getCount() != 0) {
					// Child 1 is the first message row below the header; its top is restored
					// after paging.
					activity.scrollOffset = activity.listView.getChildAt(1).getTop();
					activity.loadState = "STATE_LOADING";
					GroupMsgActivity.startLoadMore(activity);
				}
			}
			break;
		default:
			break;
		}
		// The touch is not consumed, so the list still scrolls.
		return false;
	}
}
