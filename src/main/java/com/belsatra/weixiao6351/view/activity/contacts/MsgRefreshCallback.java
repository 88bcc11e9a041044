/*
 * On any refresh result, posts an empty message with code 0 to the chat handler after 100 ms,
 * which asks for a scroll to the bottom.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class MsgRefreshCallback implements ResultCallback {

  final MsgActivity msgActivity;

  MsgRefreshCallback(MsgActivity msgActivity) {
    this.msgActivity = msgActivity;
  }

  @Override
  public void onResult(Object result) {
    msgActivity.handler.sendEmptyMessageDelayed(0, 100);
  }
}
