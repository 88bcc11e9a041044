/*
 * Tracks the finger on the chat list for MsgScrollListener. It also starts a load of older
 * messages when the finger lifts while the list is already at its top.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.view.MotionEvent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class MsgTouchListener implements View.OnTouchListener {

  final MsgActivity msgActivity;

  MsgTouchListener(MsgActivity msgActivity) {
    this.msgActivity = msgActivity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        // Any press or drag closes the soft keyboard and the input panels.
        msgActivity.touchState = "TOUCH_STATE_DOWN";
        BaseActivity.hideSoftKeyBoard(msgActivity);
        msgActivity.sendMessageView.collapsePanels();
        break;
      case MotionEvent.ACTION_UP:
        msgActivity.touchState = "TOUCH_STATE_UP";
        if (msgActivity.loadState.equals("STATE_DEFAULT")) {
          // Unlike the scroll listener, this path also requires a non-empty adapter before reading
          // getChildAt(1).
          if (msgActivity.msgListView.getFirstVisiblePosition() == 0 && msgActivity.msgAdapter.getCount() != 0) {
            msgActivity.position = msgActivity.msgListView.getChildAt(1).getTop();
            msgActivity.loadState = "STATE_LOADING";
            MsgActivity.loadMoreMessages(msgActivity);
          }
        }
        break;
    }
    // Returning false leaves the event to the list view, so scrolling still works.
    return false;
  }
}
