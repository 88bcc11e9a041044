/*
 * Loads the newest page of a conversation (offset 0, pageSize rows) off the UI thread and posts it
 * under msg_message_load_msg_list. If anything came back, it then syncs the chat's name and avatar
 * and asks the message controller for history.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.util.List;

final class MsgLoadThread extends Thread {

  final MsgActivity msgActivity;

  public MsgLoadThread(MsgActivity msgActivity, String threadName) {
    super(threadName);
    this.msgActivity = msgActivity;
  }

  @Override
  public void run() {
    List<TMsg> list = msgActivity.msgManager.loadMessages(MsgActivity.userId, 0, msgActivity.pageSize);
    msgActivity.handler.obtainMessage(R.id.msg_message_load_msg_list, list).sendToTarget();

    // These calls run after the page is posted, so the display does not wait on them. loadHistory
    // gets the msgId of the last list element, and an empty or null page skips both calls.
    if (list != null && !list.isEmpty()) {
      msgActivity.chatManager.updateChatInfo(MsgActivity.userId, MsgActivity.userName, MsgActivity.userAvatar);
      long msgidOldest = list.get(list.size() - 1).msgId;
      MessageController.getInstance().loadHistory(MsgActivity.userId, msgidOldest);
    }
  }
}
