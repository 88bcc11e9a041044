/*
 * Handles the three bureau-side forward targets. Each builds an intent carrying the message and a
 * send type (1, 5 or 6) and starts it for a result with request code 0. The bureau and subordinate
 * targets also need checkSendPermission and pass a type extra of 1 or 2.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class ForwardTargetClickListener implements View.OnClickListener {

  final ForwardMessageActivity forwardActivity;

  ForwardTargetClickListener(ForwardMessageActivity forwardActivity) {
    this.forwardActivity = forwardActivity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = null;
    switch (v.getId()) {
    // The friend target needs no permission check and opens the multi-contact screen with send
    // type 1.
    case R.id.ll_bureau_friend:
      intent = new Intent(forwardActivity.context, MultiMsgActivity.class);
      intent.putExtra("extra_msg", forwardActivity.msg);
      intent.putExtra("extra_send_type", 1);
      break;

    case R.id.ll_bureau:
      // If checkSendPermission fails, the click is dropped and nothing starts.
      if (ForwardMessageActivity.checkSendPermission()) {
        intent = new Intent(forwardActivity.context, BureauGroupActivity.class);
        intent.putExtra("extra_msg", forwardActivity.msg);
        intent.putExtra("extra_send_type", 5);
        intent.putExtra("type", 1);
      } else {
        return;
      }
      break;

    // Follows the bureau case but opens BureauListActivity; its break sits inside the permission
    // branch, and a failed check returns before any launch.
    case R.id.ll_subordinate:
      if (ForwardMessageActivity.checkSendPermission()) {
        intent = new Intent(forwardActivity.context, BureauListActivity.class);
        intent.putExtra("extra_msg", forwardActivity.msg);
        intent.putExtra("extra_send_type", 6);
        intent.putExtra("type", 2);
        break;
      } else {
        return;
      }
    }
    forwardActivity.startActivityForResult(intent, 0);
  }

}
