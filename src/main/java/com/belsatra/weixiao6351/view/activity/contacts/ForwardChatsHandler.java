/*
 * Runs on the handler's thread and applies a chat list that arrives under msg_chat_load_chat_list
 * to the forward screen. The adapter takes the list, and the list view is swapped for a tips view
 * when the adapter ends up empty.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.TChat;

import java.util.List;

final class ForwardChatsHandler extends Handler {

  final ForwardMessageActivity forwardActivity;

  ForwardChatsHandler(ForwardMessageActivity forwardActivity) {
    this.forwardActivity = forwardActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    case R.id.msg_chat_load_chat_list:
      @SuppressWarnings("unchecked")
      List<TChat> list = (List<TChat>) msg.obj;
      forwardActivity.adapter.setChats(list);
      // Both the visibility and the tips view depend on the adapter's count after setChats, so
      // they follow what the adapter holds rather than the raw payload.
      forwardActivity.listView.setVisibility(forwardActivity.adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
      if (forwardActivity.adapter.getCount() == 0) {
        forwardActivity.showTipsView(false, true, forwardActivity.getString(R.string.tips_chats));
      } else {
        forwardActivity.hideTipsView();
      }
      break;
    }
    super.handleMessage(msg);
  }
}
