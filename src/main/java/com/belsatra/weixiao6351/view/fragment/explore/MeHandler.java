/*
 * Handles message 102, which RefreshListener posts, by redrawing the menu list and resending the
 * tab marker; other codes are ignored.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.os.Handler;
import android.os.Message;

final class MeHandler extends Handler {
  final MeFragment fragment;

  MeHandler(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void dispatchMessage(Message msg) {
    switch (msg.what) {
    case 102:
      fragment.adapter.notifyDataSetChanged();
      fragment.sendTabNewBroadcast();
      break;
    default:
      break;
    }

    super.handleMessage(msg);
  }
}
