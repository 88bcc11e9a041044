/*
 * Fetches the chat list from the forward activity's chat manager off the UI thread and posts it to
 * the activity's handler under msg_chat_load_chat_list for display.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.TChat;

import java.util.List;

final class ForwardChatLoadThread extends Thread {

  final ForwardMessageActivity forwardActivity;

  public ForwardChatLoadThread(
      ForwardMessageActivity forwardActivity, String threadName) {
    super(threadName);
    this.forwardActivity = forwardActivity;
  }

  @Override
  public void run() {
    List<TChat> list = forwardActivity.chatManager.getChats();
    forwardActivity.handler.obtainMessage(R.id.msg_chat_load_chat_list, list).sendToTarget();
  }
}
