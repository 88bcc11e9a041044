/*
 * Finishes a thread submit. The progress dialog is dismissed first in every case. A null result
 * shows a network error and leaves the form open. For a reply, its message is always shown. Only
 * on success does the activity report a usage event, return RESULT_OK, broadcast
 * action_refresh_send locally (the action ForumsRefreshReceiver reacts to) and close.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ForumsSendResultCallback implements ResultCallback {

    final ForumsSendHandler parent;

    ForumsSendResultCallback(ForumsSendHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object result) {
        parent.activity.dialog.dismiss();
        if (result != null) {
            ResultEntity resultEntity = (ResultEntity) result;
            ToastUtils.showToast(resultEntity.getMessage());
            // On failure the screen stays open with the same input, so the user can send again.
            if (resultEntity.isResult()) {
                UsageReporter.getInstance().report(5005);
                parent.activity.setResult(Activity.RESULT_OK);

                Intent intent = new Intent("action_refresh_send");
                LocalBroadcastManager.getInstance(parent.activity).sendBroadcast(
                        intent);

                parent.activity.finish();
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
