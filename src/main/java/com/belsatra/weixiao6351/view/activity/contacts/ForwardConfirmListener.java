/*
 * Handles clicks in the forward confirmation dialog. It always closes the dialog and, only when
 * the button code is 12345, forwards to the captured contact list through the activity that the
 * parent listener holds.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.DialogInterface;

import java.util.ArrayList;

final class ForwardConfirmListener implements DialogInterface.OnClickListener {

  final ForwardItemClickListener parentListener;
  final ArrayList contacts;

  ForwardConfirmListener(ForwardItemClickListener parentListener,              ArrayList contacts) {
      this.parentListener = parentListener;
      this.contacts = contacts;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    switch (which) {
      case 12345:
        ForwardMessageActivity.forwardMessage(parentListener.forwardActivity, contacts);
        break;
    }
  }
}
