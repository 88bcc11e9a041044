/*
 * Reacts to two broadcast actions on the chat screen. ACTION_HANDLE_MSG_ATT uploads pending
 * attachments for the shown messages and then reloads them. update_name_and_avatar retitles the
 * screen with the name extra, hands the avatar extra to the adapter and redraws. Other actions and
 * a null intent do nothing.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MsgBroadcastReceiver extends BroadcastReceiver {

  final MsgActivity msgActivity;

  MsgBroadcastReceiver(MsgActivity msgActivity) {
    this.msgActivity = msgActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    }
    String action = intent.getAction();
    if ("ACTION_HANDLE_MSG_ATT".equals(action)) {
      msgActivity.msgManager.uploadPendingAttachments(msgActivity.msgList);
      msgActivity.loadMessages();
    }
    else if ("update_name_and_avatar".equals(action)) {
      MsgActivity.showTitle(msgActivity, intent.getStringExtra("name"));
      msgActivity.msgAdapter.setUserId( intent.getStringExtra("avatar"));
      msgActivity.msgAdapter.notifyDataSetChanged();
    }
  }
}
