/*
 * Handles clicks in the multi-send confirmation dialog. It always dismisses the dialog and, only
 * for button code 12345, forwards to the selected contacts of the activity reached through the
 * parent send listener.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.DialogInterface;

final class MultiMsgSendConfirmListener implements DialogInterface.OnClickListener {

  final MultiMsgSendClickListener parentListener;
  MultiMsgSendConfirmListener(MultiMsgSendClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
    switch (which) {
      case 12345:
          MultiMsgActivity.forwardToSelected(parentListener.multiMsgActivity);
        break;
    }
  }
}
