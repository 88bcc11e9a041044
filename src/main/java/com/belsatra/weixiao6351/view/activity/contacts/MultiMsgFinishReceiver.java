/*
 * Closes the multi-message screen when its completion broadcast arrives, showing a toast and
 * returning RESULT_OK to the screen that started it.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class MultiMsgFinishReceiver extends BroadcastReceiver {
    final MultiMsgActivity activity;

    MultiMsgFinishReceiver(MultiMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            // The loading dialog may not exist, so it is dismissed only when set.
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            ToastUtils.showToast("已发送");
            // The result is set before finish(), so callers that used startActivityForResult
            // receive RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
