package com.belsatra.weixiao6351.view.activity.contacts;

import android.os.Message;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.util.List;

final class  MsgLoadMoreThread extends Thread {

  final MsgActivity msgActivity;

  public MsgLoadMoreThread(MsgActivity msgActivity, String threadName) {
    super(threadName);
    this.msgActivity = msgActivity;
  }

  @Override
  public void run() {
    // lastId is the number of messages already shown (time tips left out), the offset of the next
    // older page, or 0 when no list is loaded. The first load also uses 0.
    msgActivity.lastId = (msgActivity.msgList == null) ? 0 : MsgActivity.countEmptyTimes(msgActivity.msgList);
    List<TMsg> list = msgActivity.msgManager.loadMessages(MsgActivity.userId,
        msgActivity.lastId, msgActivity.pageSize);
    Message message = msgActivity.handler.obtainMessage(
        R.id.msg_message_load_more_msg_list, list);
    // loadState stays STATE_LOADING until this delayed message is handled, so no second load
    // starts during the 500 ms.
    msgActivity.handler.sendMessageDelayed(message, 500);
  }
}
