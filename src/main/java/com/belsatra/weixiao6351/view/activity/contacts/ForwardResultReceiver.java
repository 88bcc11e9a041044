/*
 * Closes the forward screen once a send broadcast arrives. A non-null intent dismisses the
 * activity's dialog if one exists, shows a sent toast, and finishes with RESULT_OK so the caller
 * learns the forward completed; a null intent is ignored.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class ForwardResultReceiver extends BroadcastReceiver {

  final ForwardMessageActivity forwardActivity;

  ForwardResultReceiver(ForwardMessageActivity forwardActivity) {
    this.forwardActivity = forwardActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    }
    if (forwardActivity.dialog != null) {
      forwardActivity.dialog.dismiss();
    }
    ToastUtils.showToast("已发送");
    forwardActivity.setResult(Activity.RESULT_OK);
    forwardActivity.finish();
  }

}
