package com.belsatra.weixiao6351.view.activity.contacts;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.util.List;

/**
 * Applies loaded pages on the chat screen's handler thread. A first page replaces the message list
 * and jumps to the bottom, and an older page is prepended while keeping the reader's place. Any
 * other code scrolls to the end with auto-scroll turned on.
 */
final class MsgMessageHandler extends Handler {

  final MsgActivity msgActivity;

  MsgMessageHandler(MsgActivity msgActivity) {
    this.msgActivity = msgActivity;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case R.id.msg_message_load_msg_list:
        msgActivity.loadState = "STATE_DEFAULT";
        msgActivity.msgList = (List<TMsg>) msg.obj;
        msgActivity.msgAdapter.setMessages(msgActivity.msgList);
        msgActivity.msgListView.setSelection(msgActivity.msgAdapter.getCount());
        msgActivity.loadingLayout.setVisibility(View.GONE);
        // A short first page means there are no older ones: with pageSize 20, a page of 12 hides
        // the load-more header, while a null list leaves it shown.
        if (msgActivity.msgList != null && msgActivity.msgList.size() < msgActivity.pageSize) {
          msgActivity.loadMoreHeader.setVisibility(View.GONE);
        }
        break;

      case R.id.msg_message_load_more_msg_list:
        List<TMsg> more = (List<TMsg>) msg.obj;
        if (more != null && more.size() != 0) {
          // The older rows go in front; e.g. 20 older messages before 30 shown give 50. Selecting
          // position 21 with the pixel offset saved by the scroll or touch listener keeps the row
          // that was at position 1 in place.
          int topPosition = more.size();
          if (topPosition < msgActivity.pageSize) {
            msgActivity.loadMoreHeader.setVisibility(View.GONE);
          }
          // addAll writes into the list the loader returned, and that list becomes msgList.
          more.addAll(msgActivity.msgList);
          msgActivity.msgList = more;
          msgActivity.loadState = "STATE_DEFAULT";
          msgActivity.msgAdapter.setMessages(msgActivity.msgList);
          msgActivity.msgListView.setSelectionFromTop(topPosition + 1, msgActivity.position);
        } else {
          // An empty or null page sets STATE_TOP, which the scroll and touch listeners never act
          // on, so load-more stops until a first-page load sets STATE_DEFAULT again.
          msgActivity.loadState = "STATE_TOP";
          msgActivity.loadMoreHeader.setVisibility(View.GONE);
        }
        break;
      default:
        // Reached by code 0 from MsgRefreshCallback and by any other unmatched code.
        msgActivity.msgListView.setSelection(msgActivity.msgAdapter.getCount());
        msgActivity.autoScroll = true;
        break;
    }
    super.handleMessage(msg);
  }
}
