/*
 * Click listener tied to a chat activity; its onClick does nothing, so views using it react to no
 * clicks.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.view.View;

final class MsgClickListener implements View.OnClickListener {

  final MsgActivity msgActivity;

    MsgClickListener(MsgActivity msgActivity) {
    this.msgActivity = msgActivity;
  }

  @Override
  public void onClick(View v) {}
}
