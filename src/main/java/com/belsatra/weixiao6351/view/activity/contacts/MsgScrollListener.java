/*
 * Starts loading older messages when the chat list settles at its top after the finger has lifted,
 * and recomputes auto-scroll whenever scrolling stops. onScroll is left empty.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.widget.AbsListView;

final class MsgScrollListener implements AbsListView.OnScrollListener {

  final MsgActivity msgActivity;

  MsgScrollListener(MsgActivity msgActivity) {
    this.msgActivity = msgActivity;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
      // The STATE_DEFAULT check stops a second load from starting while one runs, and the touch
      // state set by MsgTouchListener rules out a finger still on the list.
      if (msgActivity.loadState.equals("STATE_DEFAULT") && msgActivity.touchState.equals("TOUCH_STATE_UP")) {
        if (msgActivity.msgListView.getFirstVisiblePosition() == 0) {
          // The top of child 1 is saved so the handler can restore that same row after prepending.
          msgActivity.position = msgActivity.msgListView.getChildAt(1).getTop();
          msgActivity.loadState = "STATE_LOADING";
          MsgActivity.loadMoreMessages(msgActivity);
        }
      }
      // Auto-scroll is on only when the last visible position equals the adapter count.
      msgActivity.autoScroll = (msgActivity.msgListView.getLastVisiblePosition() == msgActivity.msgAdapter.getCount()) ? true
          : false;
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  }
}
