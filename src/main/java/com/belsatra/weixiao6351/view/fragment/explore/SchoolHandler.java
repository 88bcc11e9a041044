/*
 * Forwards message 101 to the static SchoolFragment.onModuleMessage on the handler's thread and
 * ignores every other code.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.os.Handler;
import android.os.Message;

final class SchoolHandler extends Handler {
  final SchoolFragment fragment;

  SchoolHandler(SchoolFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void dispatchMessage(Message msg) {
    switch (msg.what) {
    case 101:
      SchoolFragment.onModuleMessage();
      break;
    default:
      break;
    }

    super.handleMessage(msg);
  }
}
